/*
 * Finishes a VA transfer for TransferViewModel. The reply is stamped with the submitted info's
 * order, published on vaResultLive and announced with TransferCompletedEvent on every success.
 * Errors go to handleReport, and loading is hidden on completion.
 */
package app.transfer.contact;

import com.evdetec.finance.export.bean.TransferCompletedEvent;
import com.evdetec.finance.transfer.bean.TransferVAInfo;
import com.evdetec.finance.transfer.bean.TransferVAResult;

import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

public class VaTransferCallback extends ResultCallback<TransferVAResult> {

    public final TransferViewModel viewModel;
    public final TransferVAInfo info;

    public VaTransferCallback(TransferViewModel viewModel, TransferVAInfo info) {
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void deliver(TransferVAResult result) {
        // The reply's traxId is overwritten with info.order before observers see it.
        result.traxId = info.order;
        viewModel.vaResultLive.setValue(result);

        RxBus.post(new TransferCompletedEvent());
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, TransferVAResult t) {
        viewModel.handleReport(code, msg);
        return false;
    }

    @Override
    public void onComplete() {
        viewModel.hideLoading();
    }
}
