/*
 * Reports a request result for ResetViewModel: success or an empty body posts true to verified.
 * Error code 2032 posts true to resetError, and shouldIgnoreError returns false for every code.
 * The loading dialog is hidden only in onComplete.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class ResendCallback extends ResultCallback<Object> {
    public final ResetViewModel viewModel;

    public ResendCallback(ResetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        viewModel.verified.setValue(true);
    }

    @Override
    public void onEmpty() {
        viewModel.verified.setValue(true);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        if ("2032".equals(code)) {
            viewModel.resetError.setValue(true);
        }
        return false;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
