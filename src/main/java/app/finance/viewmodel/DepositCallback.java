/*
 * Publishes a deposit result to dataLiveData and leaves error handling to checkOrderResult. That
 * method sends empty or E_-prefixed codes to errorLiveData and any other code to pendingOrder.
 */
package app.finance.viewmodel;

import com.evdetec.finance.deposit.bean.DepositResultBean;

import app.net.callback.ResultCallback;

public class DepositCallback extends ResultCallback<DepositResultBean> {
    public final OpenDepositViewModel viewModel;

    public DepositCallback(OpenDepositViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(DepositResultBean bean) {
        viewModel.dataLiveData.setValue(bean);
    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, DepositResultBean data) {
        return OpenDepositViewModel.checkOrderResult(viewModel, errCode, errMsg);
    }

}
