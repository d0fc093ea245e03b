/*
 * Request callback for using an experience coupon. On success it posts an ExpCouponUseEvent on
 * RxBus and then publishes the result through the view model's useResult. On completion it sets
 * the loading flag to false.
 */
package app.experience.viewmodel;

import com.evdetec.finance.experience.bean.ExpCouponResultBean;
import com.evdetec.finance.experience.bean.ExpCouponUseEvent;

import app.rx.bind.RxBus;

public class UseCouponCallback extends app.net.callback.ResultCallback<ExpCouponResultBean> {
    public final MyCouponViewModel viewModel;

    public UseCouponCallback(MyCouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(ExpCouponResultBean response) {
        ExpCouponResultBean result = (ExpCouponResultBean) response;
        // The event is posted before useResult is set, so bus subscribers are notified before the
        // observers of this view model.
        RxBus.post(new ExpCouponUseEvent());
        viewModel.useResult.setValue(result);
    }

    @Override
    public void onComplete() {
        viewModel.loading.setValue(false);
    }
}
