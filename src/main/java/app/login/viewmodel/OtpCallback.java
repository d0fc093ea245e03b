/*
 * Hides the loading dialog on every outcome. For error code 2115 or 2116 it posts the message to
 * PhoneViewModel's errorMessage or lockError and returns true; other codes return false.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class OtpCallback extends ResultCallback<Object> {
    public final PhoneViewModel viewModel;

    public OtpCallback(PhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        // The dialog is dismissed first, so it is gone before any LiveData observer reacts.
        AppUtils.dismissLoadingDialog();
        if ("2115".equals(code)) {
            viewModel.errorMessage.setValue(msg);
        } else if ("2116".equals(code)) {
            viewModel.lockError.setValue(msg);
        } else {
            return false;
        }
        return true;
    }

}
