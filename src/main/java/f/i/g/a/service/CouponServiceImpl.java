/*
 * Provides a CouponService implementation, registered with ARouter under the
 * /promotion/CouponService path, that returns a new coupon fragment on every call.
 * getCouponFragment returns a CouponDialogFragment and getCouponListFragment returns a
 * CouponDialog, both typed as BaseCouponFragment. init does nothing, so no setup has to happen
 * before either getter is used.
 */
package f.i.g.a.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import f.i.g.a.view.BaseCouponFragment;
import f.i.g.a.view.CouponDialog;
import f.i.g.a.view.CouponDialogFragment;
import com.evdetec.promotion.coupon.service.CouponService;

@Route(path = "/promotion/CouponService")
public final class CouponServiceImpl implements CouponService {
    public CouponServiceImpl() {
    }

    @Override // com.evdetec.promotion.coupon.service.CouponService
    public BaseCouponFragment getCouponFragment() {
        return new CouponDialogFragment();
    }

    @Override // com.evdetec.promotion.coupon.service.CouponService
    public BaseCouponFragment getCouponListFragment() {
        return new CouponDialog();
    }

    @Override
    public void init(Context context) {
    }
}
