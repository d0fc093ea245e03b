/*
 * Handles a verification request for AccountViewModel. Success or an empty body posts true to
 * verified and records an Adjust event. Error codes 2032 and 2140 send the message to errorMessage
 * or emailError.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.net.callback.ResultCallback;

public class AdjustCallback extends ResultCallback<Object> {
    public final AccountViewModel viewModel;

    public AdjustCallback(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        viewModel.verified.setValue(true);
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
    }

    @Override
    public void onEmpty() {
        viewModel.verified.setValue(true);
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
    }

    /**
     * Returns true only for 2032 and 2140; any other code returns false without touching the view
     * model.
     */
    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        if ("2032".equals(code)) {
            viewModel.errorMessage.setValue(msg);
        } else if ("2140".equals(code)) {
            viewModel.emailError.setValue(msg);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
