/*
 * Delivers a WholePersonalInfo reply to the dataLiveData of a CompleteInfoViewModel, and its error
 * message to errorLiveData.
 */
package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.WholePersonalInfo;

import app.net.callback.ResultCallback;

public class PersonalInfoCallback extends ResultCallback<WholePersonalInfo> {

    public final CompleteInfoViewModel viewModel;

    public PersonalInfoCallback(CompleteInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(WholePersonalInfo data) {
        viewModel.dataLiveData.setValue(data);
    }

    @Override
    public void onEmpty() {
        // An empty reply replaces any earlier value with null, so observers must accept null.
        viewModel.dataLiveData.setValue(null);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, WholePersonalInfo data) {
        viewModel.errorLiveData.setValue(errorMsg);
        return false;
    }

}
