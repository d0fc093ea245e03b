/*
 * Handles the confirm button of the termination dialog on the deposit detail screen by sending a
 * termination request for the current deposit. onFirst() reads the deposit number, channel type,
 * sub-account sequence and account number from the activity, shows a loading dialog, builds a JSON
 * body from the non-empty values, and enqueues the call with a TerminateCallback tied to the view
 * model. The enqueued call is then handed to the view model's repository through addRequest.
 * onSecond() does nothing.
 */
package app.deposit.listener;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import finance.deposit.viewmodel.DepositDetailViewModel;
import finance.deposit.viewmodel.TerminateCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminationDialogListener extends MyDialogListener {

    public final DepositDetailActivity activity;

    public TerminationDialogListener(DepositDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        DepositDetailActivity activity = this.activity;
        DepositDetailViewModel viewModel = activity.viewModel;
        String depositNo = activity.depositNo;
        String channelType = activity.channelType;
        String subAccountSeq = activity.subAccountSeq;
        String accountNo = activity.accountNo;
        String body = null;
        AppUtils.showLoadingDialog();
        BaseModel view = viewModel.repository;
        TerminateCallback callback = new TerminateCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/private/time-deposit/termination");
        HashMap<String, String> params = new HashMap<>();
        params.put("depoNo", depositNo);
        params.put("chnlType", channelType);
        params.put("subAcctSeq", subAccountSeq);
        params.put("acctNo", accountNo);
        if (!params.isEmpty()) {
            JSONObject object = new JSONObject();
            try {
                // empty values are left out of the request body
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    object.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If all four values are null or empty, the body sent is the empty object "{}".
            body = object.toString();
        }
        request.body(body);
        // The server's answer reaches the view model only through TerminateCallback.
        view.addRequest(request.enqueue(callback));
    }

    @Override
    public void onSecond() {

    }
}
