/*
 * Feeds an account lookup's outcome into HistoryPresenter. A delivered AccountInfo goes to
 * accountLiveData. An error posts only its message text to errorLiveData, dropping the code and
 * any payload, and the method then returns true.
 */
package app.finance.history.presenter;

import com.cyvotix.business.account.bean.AccountInfo;

import app.net.callback.ResultCallback;

public class AccountCallback extends ResultCallback<AccountInfo> {

    public final HistoryPresenter presenter;

    public AccountCallback(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void deliver(AccountInfo obj) {
        AccountInfo accountInfo = (AccountInfo) obj;
        presenter.accountLiveData.setValue(accountInfo);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, AccountInfo extra) {
        AccountInfo accountInfo = (AccountInfo) extra;
        presenter.errorLiveData.setValue(msg);
        return true;
    }
}
