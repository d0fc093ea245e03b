/*
 * Reports a submit request to SubmitViewModel. Success and an empty reply both count as success,
 * and loading is cleared on completion.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

public class SubmitCallback extends ResultCallback<Void> {

    public final SubmitViewModel viewModel;

    public SubmitCallback(SubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Void data) {
        viewModel.submitSuccess.postValue(true);
    }

    @Override
    public void onEmpty() {
        viewModel.submitSuccess.postValue(true);
    }

    @Override
    public void onComplete() {
        viewModel.loading.postValue(false);
    }

}
