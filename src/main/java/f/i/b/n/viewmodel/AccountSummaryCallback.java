/*
 * Receives an AccountSummary for AccountSummaryViewModel and publishes it on that view model's
 * accountSummary. It then sets loadingLiveData to false once the request completes.
 */
package f.i.b.n.viewmodel;

import com.evdetec.finance.transfer.bean.AccountSummary;

import app.net.callback.ResultCallback;

public class AccountSummaryCallback
        extends ResultCallback<AccountSummary> {
    public final AccountSummaryViewModel viewModel;

    public AccountSummaryCallback(AccountSummaryViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(AccountSummary response) {
        viewModel.accountSummary.setValue(response);
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
    }
}
