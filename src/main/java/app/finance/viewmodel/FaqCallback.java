/*
 * Publishes the FAQ list to DepositFaqViewModel with the first entry opened, and routes error
 * messages to errorLiveData.
 */
package app.finance.viewmodel;

import com.evdetec.finance.opendeposit.bean.FAQBean;

import app.net.callback.ResultCallback;

import java.util.List;

public class FaqCallback extends ResultCallback<List<FAQBean>> {
    public final DepositFaqViewModel viewModel;

    public FaqCallback(DepositFaqViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(List<FAQBean> data) {
        // Marks the first FAQ as expanded, which requires the delivered list to hold at least one
        // entry.
        data.get(0).setExtend(true);
        viewModel.dataLiveData.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, List<FAQBean> data) {
        viewModel.errorLiveData.setValue(errMsg);
        return false;
    }

}
