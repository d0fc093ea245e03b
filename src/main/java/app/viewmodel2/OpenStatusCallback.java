/*
 * Publishes an opening-status reply to the dataLiveData that OpenStatusViewModel inherits, and
 * passes the server's error message to errorLiveData.
 */
package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;

import app.net.callback.ResultCallback;

public class OpenStatusCallback extends ResultCallback<OpenAccountStatusBean> {

    public final OpenStatusViewModel viewModel;

    public OpenStatusCallback(OpenStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OpenAccountStatusBean data) {
        viewModel.dataLiveData.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, OpenAccountStatusBean data) {
        // Unlike OpenStatusErrorCallback, this callback shows the server message itself.
        viewModel.errorLiveData.setValue(errorMsg);
        return false;
    }

}
