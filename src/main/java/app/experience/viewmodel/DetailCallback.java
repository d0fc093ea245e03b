/*
 * Request callback for coupon details that routes each outcome into a LiveData of the
 * DetailViewModel. Data goes to dataLiveData, an empty response sets emptyLiveData to true, and
 * completion sets loadingLiveData to false.
 */
package app.experience.viewmodel;

import com.evdetec.finance.experience.bean.ExpCouponDetailBean;

import app.net.callback.ResultCallback;

public class DetailCallback extends ResultCallback<ExpCouponDetailBean> {
    public final DetailViewModel viewModel;

    public DetailCallback(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(ExpCouponDetailBean response) {
        ExpCouponDetailBean detailBean = (ExpCouponDetailBean) response;
        viewModel.dataLiveData.setValue(detailBean);
    }

    @Override
    public void onEmpty() {
        viewModel.emptyLiveData.setValue(true);
    }

    @Override
    public void onComplete() {
        // Clears the loading state after data, an empty response or an error alike.
        viewModel.loadingLiveData.setValue(false);
    }
}
