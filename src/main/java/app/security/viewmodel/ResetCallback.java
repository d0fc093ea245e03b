/*
 * Reset request callback for ReceiverViewModel: data or an empty reply sets resetSuccess to true,
 * completion dismisses the loading dialog, and shouldIgnoreError returns false for every code.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class ResetCallback extends ResultCallback<Object> {

    public final ReceiverViewModel viewModel;

    public ResetCallback(ReceiverViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void deliver(Object unused) {
        viewModel.resetSuccess.setValue(true);
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        return false;
    }
}
