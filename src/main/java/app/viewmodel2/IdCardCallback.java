/*
 * Delivers an IdCardInfo reply to an AccountVerifyViewModel, using the dataLiveData and
 * errorLiveData that it inherits from BaseViewModel.
 */
package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.IdCardInfo;

import app.net.callback.ResultCallback;

public class IdCardCallback extends ResultCallback<IdCardInfo> {
    public final AccountVerifyViewModel viewModel;

    public IdCardCallback(AccountVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(IdCardInfo data) {
        viewModel.dataLiveData.setValue(data);
    }

    @Override
    public void onEmpty() {
        // An empty reply sets null instead of keeping the earlier value, so observers must handle
        // a null IdCardInfo.
        viewModel.dataLiveData.setValue(null);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, IdCardInfo data) {
        viewModel.errorLiveData.setValue(errorMsg);

        return false;
    }
}
