/*
 * Receives a wrapped TransferInSnapshot for AccountListViewModel. It publishes the snapshot on
 * that view model's dataLiveData and sets loadingLiveData to false when the stream completes.
 */
package f.i.b.n.viewmodel;

import app.log.AppLog;
import app.net.callback.ResultSubscriber;

import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import f.i.b.n.model.TransferInSnapshot;

public class AccountDetailCallback
        extends ResultSubscriber<BaseEntity<TransferInSnapshot>> {
    public final AccountListViewModel viewModel;

    public AccountDetailCallback(AccountListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(BaseEntity<TransferInSnapshot> response) {
        // Only the envelope's data field is published, so a response whose data is null reaches
        // observers as null.
        viewModel.dataLiveData.setValue(response.data);
    }

    @Override
    public void onComplete() {
        AppLog.logDebug("Http onComplete...");
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
    }
}
