/*
 * Loads one time deposit's details and publishes them to dataLiveData, or the message to
 * errorLiveData on failure. The four identifiers are sent as a JSON body that skips null or empty
 * values, and the call is registered on the repository. terminateLiveData is the channel
 * TerminateCallback uses to report a finished termination.
 */
package finance.deposit.viewmodel;

import app.common.CommonUtils;
import app.mvvm.BaseViewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.net.callback.ResultCallback;
import finance.deposit.data.DepositEmptyRepository;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositDetailViewModel extends BaseViewModel<DepositEmptyRepository> {

    /**
     * Holds the termination response, or an empty string when the termination call returned no
     * data.
     */
    public final MutableLiveData<Object> terminateLiveData = new MutableLiveData<>();

    public DepositDetailViewModel() {
        repository = new DepositEmptyRepository();
    }

    public void loadDetail(String depoNo, String chnlType, String subAcctSeq, String acctNo) {
        ResultCallback<DepositDetailBean> callback = new ResultCallback<DepositDetailBean>() {
            @Override
            public void deliver(DepositDetailBean data) {
                dataLiveData.setValue(data);
            }

            @Override
            public void onEmpty() {
                // An empty detail response is shown as an error state, not as an empty screen.
                showError();
            }

            @Override
            public boolean shouldIgnoreError(String code, String message, DepositDetailBean data) {
                errorLiveData.setValue(message);
                return false;
            }
        };
        String jsonMap = null;
        RequestBuilder builder = HttpClient.request("app/private/time-deposit/detail");
        // Entries with null or empty values are dropped from the JSON below, so only supplied
        // identifiers are sent. Example: with acctNo null, the body holds depoNo, chnlType and
        // subAcctSeq.
        HashMap map = CommonUtils.newHashMap("depoNo", depoNo, "chnlType", chnlType);
        map.put("subAcctSeq", subAcctSeq);
        map.put("acctNo", acctNo);
        if (!map.isEmpty()) {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        continue;
                    }
                    object.put((String) entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonMap = object.toString();
        }
        builder.body(jsonMap);
        // The call is registered with the repository, and dataLiveData changes only through
        // deliver.
        repository.addRequest(builder.enqueue(callback));
    }
}
