package f.i.g.a.viewmodel;

import c.o.p_2;

import f.i.g.a.model.CouponModel;
import com.evdetec.promotion.coupon.bean.CouponBean;
import com.framework.mvvm.base.BaseViewModel;

import l.g.b.b_2;

import java.util.List;

public final class CouponDialogViewModel extends BaseViewModel<CouponModel> {
    public CouponDialogViewModel() {
        super(new CouponModel());
    }

    public final void loadCoupons(List<CouponBean> list) {
        boolean hasCoupons = true;
        // Null and empty lists are treated alike. emptyLiveData receives null, so content
        // observers never get an empty list.
        if (list == null || list.isEmpty()) {
            hasCoupons = false;
        }
        if (!hasCoupons) {
            p_2<Boolean> mutableLiveData = this.emptyLiveData;
            b_2.d(mutableLiveData, "emptyLiveData");
            mutableLiveData.i(null);
            return;
        }
        this.contentLiveData.i(list);
    }
}
