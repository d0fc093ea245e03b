/*
 * Base for the coupon list fragments: it holds a dialog load callback, the selected coupon and the
 * coupon list, and it calls the release hook once the view is destroyed.
 */
package f.i.g.a.view;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.ui.base.RefreshListFragment;
import com.evdetec.promotion.coupon.bean.CouponBean;

import java.util.List;

public abstract class BaseCouponFragment extends RefreshListFragment<CouponBean> {
    public AppCompatDialogFragment loadCallback;
    public CouponBean coupon;
    public List<CouponBean> coupons;

    public void release() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so an override of release sees the view already torn
        // down.
        release();
    }
}
