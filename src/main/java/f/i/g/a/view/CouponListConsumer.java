/*
 * Observes a CouponDialog's coupon list. It calls onFinish, sets the local check flag on each
 * coupon whose serial number matches that of the dialog's selected coupon, then hands the list to
 * pageLoader.
 */
package f.i.g.a.view;

import androidx.lifecycle.Observer;

import com.evdetec.promotion.coupon.bean.CouponBean;

import java.util.List;

public final class CouponListConsumer implements Observer {
    public final CouponDialog owner;

    public CouponListConsumer(CouponDialog couponDialog) {
        this.owner = couponDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.owner.onFinish();
        List<CouponBean> list = (List) obj;
        if (list != null) {
            // Marks the coupon whose serial number matches the currently selected one
            for (CouponBean couponBean : list) {
                CouponBean selectedCoupon = this.owner.coupon;
                String selectedSerialNo = selectedCoupon == null ? null : selectedCoupon.getCouponSerialNo();
                String serialNo = couponBean.getCouponSerialNo();
                boolean checked = false;
                // Two nulls count as a match: when there is no selected coupon, or it has no
                // serial number, only coupons without a serial number get checked. For example,
                // serials [null, "A"] become [checked, unchecked].
                if (selectedSerialNo == null) {
                    if (serialNo == null) {
                        checked = true;
                    }
                } else {
                    checked = selectedSerialNo.equals(serialNo);
                }
                couponBean.setLocalCheck(checked);
            }
        }
        // Also reached for a null list, so pageLoader receives null in that case.
        this.owner.pageLoader.refreshData(list);
    }
}
