/*
 * Wraps one CouponBean in a public field that callers may read or reassign.
 */
package f.i.g.a.bean;

import com.evdetec.promotion.coupon.bean.CouponBean;

public final class CouponHolder {
    public CouponBean coupon;

    public CouponHolder(CouponBean coupon) {
        this.coupon = coupon;
    }
}
