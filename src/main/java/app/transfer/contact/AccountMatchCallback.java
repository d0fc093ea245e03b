/*
 * Scans a returned account list for the account whose number equals the accountNo given at
 * construction, and publishes the first match to the view model's accountLive.
 */
package app.transfer.contact;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;

import app.net.callback.ResultCallback;

public class AccountMatchCallback extends ResultCallback<AccountListInfo> {
    public final TransferAccountViewModel presenter;
    public final String accountNo;

    public AccountMatchCallback(TransferAccountViewModel presenter, String accountNo) {
        this.presenter = presenter;
        this.accountNo = accountNo;
    }

    @Override
    public void deliver(AccountListInfo result) {
        AccountListInfo data = (AccountListInfo) result;
        // A null list or a list with no match leaves accountLive unchanged; accountNo must be
        // non-null because equals is called on it, and the break means later duplicates are
        // skipped.
        if (data.accounts != null) {
            for (AccountInfo account : data.accounts) {
                if (accountNo.equals(account.accountNo)) {
                    presenter.accountLive.setValue(account);
                    break;
                }
            }
        }
    }
}
