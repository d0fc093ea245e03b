/*
 * Publishes a fetched coupon list to the view model's couponList.
 */
package app.finance.viewmodel;

import com.evdetec.promotion.coupon.bean.CouponBean;

import app.net.callback.ResultCallback;

import java.util.List;

public class CouponListCallback extends ResultCallback<List<CouponBean>> {
    public final OpenDepositViewModel viewModel;

    public CouponListCallback(OpenDepositViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(List<CouponBean> result) {
        viewModel.couponList.setValue(result);
    }

    @Override
    public void onEmpty() {
        // An empty result is published as null rather than as an empty list, so observers must
        // treat null as meaning no coupons.
        viewModel.couponList.setValue(null);
    }
}
