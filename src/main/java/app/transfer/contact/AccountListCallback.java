/*
 * Feeds a single AccountInfo response into an AccountSelectViewModel: a successful result becomes
 * selectedAccount, an error message goes to errorLiveData, and completion dismisses the shared
 * loading dialog.
 */
package app.transfer.contact;

import app.bank.common.net.AppUtils;
import com.cyvotix.business.account.bean.AccountInfo;

import app.net.callback.ResultCallback;

public class AccountListCallback extends ResultCallback<AccountInfo> {
    public final AccountSelectViewModel viewModel;

    public AccountListCallback(AccountSelectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(AccountInfo result) {
        AccountInfo account = (AccountInfo) result;
        viewModel.selectedAccount.setValue(account);
    }

    /**
     * Always returns true after setting the server message on the view model's errorLiveData.
     */
    @Override
    public boolean shouldIgnoreError(String code, String message, AccountInfo result) {
        AccountInfo info = (AccountInfo) result;
        viewModel.errorLiveData.setValue(message);
        return true;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
