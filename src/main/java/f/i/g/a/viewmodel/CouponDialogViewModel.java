/*
 * Publishes a coupon list that the caller supplies rather than one it fetches. A non-empty list
 * goes to dataLiveData; a null or empty list sets emptyLiveData to null instead.
 */
package f.i.g.a.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import f.i.g.a.model.CouponModel;
import com.evdetec.promotion.coupon.bean.CouponBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CouponDialogViewModel extends BaseViewModel<CouponModel> {
    public CouponDialogViewModel() {
        super(new CouponModel());
    }

    public final void loadCoupons(List<CouponBean> list) {
        boolean hasCoupons = true;
        if (list == null || list.isEmpty()) {
            hasCoupons = false;
        }
        if (!hasCoupons) {
            MutableLiveData<Boolean> mutableLiveData = this.emptyLiveData;
            Intrinsics.checkExpressionValueIsNotNull(mutableLiveData, "emptyLiveData");
            // The null only signals emptiness, since the shown observers ignore the value.
            // dataLiveData keeps whatever list it held before.
            mutableLiveData.setValue(null);
            return;
        }
        this.dataLiveData.setValue(list);
    }
}
