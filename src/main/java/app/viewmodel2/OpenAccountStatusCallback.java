/*
 * Delivers the account status reply into AuthStatusViewModel. On success the bean is stored in
 * statusLiveData, and then loadAuthStatus starts the follow-up request. An empty reply writes an
 * empty string to errorLiveData, and an error writes its return code there, so observers treat
 * both as failure and tell them apart by the value.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;

public class OpenAccountStatusCallback extends ResultCallback<OpenAccountStatusBean> {
    private final AuthStatusViewModel viewModel;

    public OpenAccountStatusCallback(AuthStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OpenAccountStatusBean data) {
        viewModel.statusLiveData.setValue(data);
        // loadAuthStatus is called only after statusLiveData is set, so observers receive the
        // status before any fail count.
        viewModel.loadAuthStatus();
    }

    @Override
    public void onEmpty() {
        viewModel.errorLiveData.setValue("");
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, OpenAccountStatusBean data) {
        viewModel.errorLiveData.setValue(returnCode);
        return false;
    }
}
