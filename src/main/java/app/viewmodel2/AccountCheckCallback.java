/*
 * Turns the account check reply into a boolean in the view model's verifyResult. A success writes
 * true without reading the bean. A server error writes false, and the handler returns true.
 */
package app.viewmodel2;

import app.bean.AccountCheckBean;
import app.net.callback.ResultCallback;

public class AccountCheckCallback extends ResultCallback<AccountCheckBean> {

    private final AccountVerifyViewModel viewModel;

    public AccountCheckCallback(AccountVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(AccountCheckBean data) {
        viewModel.verifyResult.setValue(true);
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, AccountCheckBean data) {
        viewModel.verifyResult.setValue(false);
        return true;
    }
}
