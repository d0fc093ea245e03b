/*
 * Delivers a wrapped TransferOutSnapshot to AccountSummaryViewModel. It publishes the snapshot's
 * data on dataLiveData and sets loadingLiveData to false when the stream completes.
 */
package f.i.b.n.viewmodel;

import app.log.AppLog;
import app.net.callback.ResultSubscriber;

import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import f.i.b.n.model.TransferOutSnapshot;

public class InterestDetailCallback
        extends ResultSubscriber<BaseEntity<TransferOutSnapshot>> {
    public final AccountSummaryViewModel viewModel;

    public InterestDetailCallback(AccountSummaryViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(BaseEntity<TransferOutSnapshot> response) {
        // resetState is called before the new data is set, whereas AccountDetailCallback sets the
        // data directly.
        viewModel.resetState();
        viewModel.dataLiveData.setValue(response.data);
    }

    @Override
    public void onComplete() {
        AppLog.logDebug("Http onComplete...");
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
    }
}
