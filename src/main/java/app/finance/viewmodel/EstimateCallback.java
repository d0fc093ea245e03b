/*
 * Publishes an estimate response and its error message with postValue, so it can run off the main
 * thread, and sets depositSuccess when the request completes.
 */
package app.finance.viewmodel;

import com.evdetec.finance.opendeposit.bean.EstimateBean;

import app.net.callback.ResultCallback;

public class EstimateCallback extends ResultCallback<EstimateBean> {
    public final OpenDepositViewModel viewModel;

    public EstimateCallback(OpenDepositViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(EstimateBean response) {
        viewModel.estimateLiveData.postValue(response);
    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, EstimateBean data) {
        viewModel.errorMessage.postValue(errMsg);
        return true;
    }

    @Override
    public void onComplete() {
        // This is set on every completion, without checking whether deliver or the error path ran.
        viewModel.depositSuccess.postValue(Boolean.TRUE);
    }
}
