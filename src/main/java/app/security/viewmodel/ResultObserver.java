/*
 * Reports the outcome of a check request to CheckViewModel: a response with data or with no data
 * sets checkResult to true, and the loading dialog is dismissed on completion.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class ResultObserver extends ResultCallback<Object> {

    public final CheckViewModel viewModel;

    public ResultObserver(CheckViewModel checkViewModel) {
        viewModel = checkViewModel;
    }

    @Override
    public void deliver(Object data) {
        viewModel.checkResult.setValue(true);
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
    public boolean shouldIgnoreError(String code, String message, Object data) {
        // Returns false for every error, so none is marked as ignored.
        return false;
    }
}
