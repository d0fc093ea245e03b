/*
 * Gesture verification callback for GestureVerifyViewModel; each branch dismisses the loading
 * dialog itself, as onComplete is not overridden. Data or an empty reply sets verifyError to true;
 * an error sets it to false and returns false.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class VerifyCallback extends ResultCallback<Object> {

    public final GestureVerifyViewModel viewModel;

    public VerifyCallback(GestureVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        AppUtils.dismissLoadingDialog();
        viewModel.verifyError.setValue(true);
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
        viewModel.verifyError.setValue(true);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        AppUtils.dismissLoadingDialog();
        viewModel.verifyError.setValue(false);
        return false;
    }
}
