/*
 * Puts the transfer attributes from a reply on TransferConfigViewModel's dataLiveData. Errors post
 * their message and return true, and onComplete is overridden to do nothing.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.TransferAttribute;

import app.net.callback.ResultCallback;

public class TransferAttributeCallback extends ResultCallback<TransferAttribute> {

    public final TransferConfigViewModel viewModel;

    public TransferAttributeCallback(TransferConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(TransferAttribute transferAttribute) {
        viewModel.dataLiveData.setValue(transferAttribute);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, TransferAttribute attribute) {
        viewModel.errorLiveData.setValue(msg);
        return true;
    }

    @Override
    public void onComplete() {
    }

}
