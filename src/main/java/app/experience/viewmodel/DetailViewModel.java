/*
 * View model for the coupon detail screen, built on an ExpCouponDetailModel. It adds
 * resultLiveData, which CouponResultCallback fills with the result of using a coupon.
 */
package app.experience.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.experience.bean.ExpCouponResultBean;

import app.experience.model.ExpCouponDetailModel;

public class DetailViewModel extends BaseViewModel<ExpCouponDetailModel> {
    public MutableLiveData<ExpCouponResultBean> resultLiveData = new MutableLiveData<>();
    public DetailViewModel() {
        super(new ExpCouponDetailModel());
    }
}
