/*
 * Final step of the profile submission. A success and an empty reply both count as done, setting
 * loading to false and submitDone to true. An error sets both loading and submitDone to false and
 * returns false.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

public class SubmitInfoCallback extends ResultCallback<Void> {

    private final CompleteInfoViewModel viewModel;

    public SubmitInfoCallback(CompleteInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Void data) {
        viewModel.loading.setValue(false);
        viewModel.submitDone.setValue(true);
    }

    @Override
    public void onEmpty() {
        viewModel.loading.setValue(false);
        viewModel.submitDone.setValue(true);
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, Void data) {
        viewModel.loading.setValue(false);
        viewModel.submitDone.setValue(false);
        return false;
    }
}
