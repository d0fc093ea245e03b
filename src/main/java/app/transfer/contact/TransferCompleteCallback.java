/*
 * Finishes a transfer submission for TransferViewModel. On success it logs an Adjust event chosen
 * by transfer direction, publishes the TransferId and may broadcast TransferCompletedEvent on
 * RxBus. Errors go to handleReport, and loading is hidden on completion.
 */
package app.transfer.contact;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evdetec.finance.export.bean.TransferCompletedEvent;
import com.evdetec.finance.transfer.bean.TransferId;
import com.evdetec.finance.transfer.bean.TransferInfo;

import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

public class TransferCompleteCallback extends ResultCallback<TransferId> {

    public final TransferViewModel viewModel;
    public final TransferInfo info;

    public TransferCompleteCallback(TransferViewModel viewModel, TransferInfo info) {
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void deliver(TransferId transferId) {

        // A transfer-in logs one event, a transfer that is neither in nor out logs another, and a
        // transfer-out logs none.
        if (info.isNeoTransferIn) {
            Adjust.trackEvent(new AdjustEvent("vkw6k0"));
        } else if (!info.isNeoTransferOut) {
            Adjust.trackEvent(new AdjustEvent("s1w72t"));
        }
        viewModel.transferIdLive.setValue(transferId);
        // Only a non-empty traxId triggers the RxBus event; the TransferId is published either
        // way.
        if (!TextUtils.isEmpty(transferId.traxId)) {
            RxBus.post(new TransferCompletedEvent());
        }
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, TransferId id) {
        viewModel.handleReport(code, msg);
        return false;
    }

    @Override
    public void onComplete() {
        viewModel.hideLoading();
    }
}
