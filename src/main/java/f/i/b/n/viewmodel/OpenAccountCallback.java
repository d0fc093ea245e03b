/*
 * Handles the reply to an open-account request for OpenAccountStateViewModel. On success it sets
 * hasVipSa on the stored user info and saves it, tracks an Adjust event, posts a MarkerBean on
 * RxBus, and then publishes the response on openAccount. On error it publishes the message on
 * errorMessage and returns false.
 */
package f.i.b.n.viewmodel;

import app.bank.common.net.AppUtils;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evdetec.finance.vip.bean.OpenAccount;
import com.evdetec.login.export.entity.UserInfo;

import app.finance.base.MarkerBean;
import app.net.callback.ResultCallback;

import app.rx.bind.RxBus;

public class OpenAccountCallback
        extends ResultCallback<OpenAccount> {
    public final OpenAccountStateViewModel viewModel;

    public OpenAccountCallback(OpenAccountStateViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(OpenAccount response) {
        UserInfo info = AppUtils.getUserInfoService().getUserInfo();
        // When no user info is stored, the flag update is skipped, but the Adjust event, the bus
        // post and the live data update still run.
        if (info != null) {
            info.setHasVipSa(true);
            AppUtils.getUserInfoService().saveUserInfo(info);
        }
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
        // User info is saved before this post and before the live data update, so a listener that
        // reads user info sees the new flag.
        RxBus.post(new MarkerBean());
        viewModel.openAccount.setValue(response);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, OpenAccount response) {
        viewModel.errorMessage.setValue(errorMsg);
        return false;
    }
}
