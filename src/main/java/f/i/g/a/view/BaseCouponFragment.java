package f.i.g.a.view;

import c.b.a.q_2;

import app.ui.base.RefreshListFragment;
import com.evdetec.promotion.coupon.bean.CouponBean;

import java.util.List;

public abstract class BaseCouponFragment extends RefreshListFragment<CouponBean> {
    public q_2 loadCallback;
    public CouponBean coupon;
    public List<CouponBean> coupons;

    public void release() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release runs after the superclass teardown. The base version does nothing, so subclasses
        // decide what to free.
        release();
    }
}
