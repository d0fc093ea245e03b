package app.experience.viewmodel;

import c.o.p_2;

import com.evdetec.finance.experience.bean.ExpCouponResultBean;

import app.experience.model.ExpCouponDetailModel;
import framework.mvvm.BaseViewModel;

public class DetailViewModel extends BaseViewModel<ExpCouponDetailModel> {
    /**
     * CouponResultCallback fills this with the ExpCouponResultBean response.
     */
    public p_2<ExpCouponResultBean> resultLiveData = new p_2<>();
    public DetailViewModel() {
        super(new ExpCouponDetailModel());
    }
}
