/*
 * Reports a verify-code request to VerifyCodeViewModel. Success or an empty response sets
 * verifySuccess to true, three listed error codes post their message to verifyError, and the
 * loading dialog is dismissed on completion.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class VerifyCodeObserver extends ResultCallback<Object> {

    public final VerifyCodeViewModel viewModel;

    public VerifyCodeObserver(VerifyCodeViewModel verifyCodeViewModel) {
        viewModel = verifyCodeViewModel;
    }

    @Override
    public void deliver(Object data) {
        viewModel.verifySuccess.setValue(true);
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object data) {
        // these codes are handed to the page instead of the default error handling
        if ("2072".equals(code) || "2071".equals(code) || "2074".equals(code)) {
            viewModel.verifyError.setValue(message);
            return true;
        }
        // Any other code returns false and is not marked as ignored.
        return false;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

}
