/*
 * Handles the verify tap by sending a click event, copying name, ID number and address from the
 * edit fields into the activity's idCardInfo, and posting that object to the confirm-info
 * endpoint. Other fields already set on idCardInfo, such as birthdate and gender, travel in the
 * same object unchanged.
 */
package app.finance.openaccount.listener;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;
import com.evdetec.finance.openaccount.bean.IdCardInfo;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.ui.click.ThrottledClickListener;
import app.viewmodel2.AccountVerifyViewModel;
import app.viewmodel2.VerifyCallback;

public class ConfirmInfoClickListener extends ThrottledClickListener {
    public final IdInfoSubmitActivity activity;

    public ConfirmInfoClickListener(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("653010")
                .withElementName("立即验证")
                .track2();
        // Text is copied exactly as typed, with no trimming or checks here; in this code the name,
        // ID and address watchers are what disable confirm on bad input.
        activity.idCardInfo.customerName = activity.editName.getText().toString();
        activity.idCardInfo.ktpId = activity.editId.getText().toString();
        activity.idCardInfo.domicile1 = activity.editAddress.getText().toString();

        // Submit the confirmed ID card info to the server
        AccountVerifyViewModel viewModel = activity.viewModel;
        IdCardInfo info = activity.idCardInfo;
        // AppUtils.showLoadingDialog runs before the request is built and queued.
        AppUtils.showLoadingDialog();
        BaseModel repository = viewModel.repository;
        // The callback is bound to the same view model whose repository queues the request, so the
        // server reply is handled there, not in this listener.
        VerifyCallback callback = new VerifyCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/private/account/confirm-info");
        request.body(info);
        repository.addRequest(request.enqueue(callback));
    }
}
