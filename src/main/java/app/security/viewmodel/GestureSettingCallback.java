/*
 * Reports a SecurityCheckViewModel check: data or an empty reply sets checkPassed to true, and
 * completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class GestureSettingCallback extends ResultCallback<Object> {
    public final SecurityCheckViewModel viewModel;

    public GestureSettingCallback(SecurityCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        viewModel.checkPassed.setValue(true);
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        // Code 2032 alone puts the server message into errorMessage and returns true; any other
        // code returns false.
        if ("2032".equals(code)) {
            viewModel.errorMessage.setValue(msg);
            return true;
        }
        return false;
    }
}
