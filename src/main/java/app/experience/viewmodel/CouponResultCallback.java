/*
 * Request callback that publishes a coupon-use result into the DetailViewModel's resultLiveData.
 * It dismisses the global loading dialog once the request completes.
 */
package app.experience.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.experience.bean.ExpCouponResultBean;


public class CouponResultCallback extends app.net.callback.ResultCallback<ExpCouponResultBean> {
    public final DetailViewModel viewModel;

    public CouponResultCallback(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(ExpCouponResultBean response) {
        ExpCouponResultBean detailBean = (ExpCouponResultBean) response;
        // setValue must run on the main thread, which LiveData checks.
        viewModel.resultLiveData.setValue(detailBean);
    }

    @Override
    public void onComplete() {
        // Runs at the end of the request, so the dialog also closes when there is no delivered
        // result.
        AppUtils.dismissLoadingDialog();
    }
}
