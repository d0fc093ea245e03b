package app.experience.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.experience.bean.ExpCouponResultBean;

import app.experience.model.ExpCouponDetailModel;
import framework.mvvm.BaseViewModel;

public class DetailViewModel extends BaseViewModel<ExpCouponDetailModel> {
    /**
     * CouponResultCallback fills this with the ExpCouponResultBean response.
     */
    public MutableLiveData<ExpCouponResultBean> resultLiveData = new MutableLiveData<>();
    public DetailViewModel() {
        super(new ExpCouponDetailModel());
    }
}
