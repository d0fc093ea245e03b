/*
 * Turns a request result for PhoneViewModel into true or false on requestDone: true for success or
 * an empty body, false for any error. It hides the loading dialog first each time, and
 * shouldIgnoreError always returns false.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class ResetCallback extends ResultCallback<Object> {
    public final PhoneViewModel viewModel;

    public ResetCallback(PhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.dismissLoadingDialog();
        viewModel.requestDone.setValue(true);
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
        viewModel.requestDone.setValue(true);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        AppUtils.dismissLoadingDialog();
        viewModel.requestDone.setValue(false);
        return false;
    }
}
