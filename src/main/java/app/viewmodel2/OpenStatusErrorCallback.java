/*
 * A status callback that stores a successful reply in statusInfo and reports any error as a fixed
 * key.
 */
package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;

import app.net.callback.ResultCallback;

public class OpenStatusErrorCallback extends ResultCallback<OpenAccountStatusBean> {

    public final OpenStatusViewModel viewModel;

    public OpenStatusErrorCallback(OpenStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OpenAccountStatusBean data) {
        // postValue allows delivery from a background thread. statusInfo is a separate field from
        // the dataLiveData that OpenStatusCallback uses.
        viewModel.statusInfo.postValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, OpenAccountStatusBean data) {
        // The server's code and message are dropped, and observers get only this constant.
        viewModel.errorLiveData.setValue("checkopening_error");
        return false;
    }

}
