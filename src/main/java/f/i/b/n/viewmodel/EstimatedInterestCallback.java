/*
 * Handles the estimated-interest reply for AccountListViewModel. On data, on an empty reply and on
 * an error alike, it first dismisses the global loading dialog. Only on data does it also publish
 * the bean on the view model's estimatedInterest.
 */
package f.i.b.n.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.vip.bean.EstimatedInterestBean;

import app.net.callback.ResultCallback;

public class EstimatedInterestCallback
        extends ResultCallback<EstimatedInterestBean> {
    public final AccountListViewModel viewModel;

    public EstimatedInterestCallback(AccountListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(EstimatedInterestBean response) {
        AppUtils.dismissLoadingDialog();
        viewModel.estimatedInterest.setValue(response);
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, EstimatedInterestBean response) {
        // After dismissing the dialog the method returns false, and the error text is not passed
        // to the view model.
        AppUtils.dismissLoadingDialog();
        return false;
    }
}
