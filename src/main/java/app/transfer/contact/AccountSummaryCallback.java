/*
 * Ends the transfer page's summary loading and publishes the account summary into
 * TransferAccountViewModel. summaryLoadingLive is the same object as loadingLiveData, so each
 * outcome clears the page's loading.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.AccountSummary;

import app.net.callback.ResultCallback;

public class AccountSummaryCallback extends ResultCallback<AccountSummary> {

    public final TransferAccountViewModel owner;

    public AccountSummaryCallback(TransferAccountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void deliver(AccountSummary summary) {
        owner.summaryLoadingLive.setValue(false);
        owner.summaryLive.setValue(summary);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, AccountSummary accountSummary) {
        owner.summaryLoadingLive.setValue(false);
        return false;
    }

    @Override
    public void onEmpty() {
        // An empty reply only stops loading and leaves summaryLive at its previous value.
        owner.summaryLoadingLive.setValue(false);
    }

}
