/*
 * Observes the coupon-use result. Each value it receives opens the result screen with that value,
 * then finishes the detail activity so it is removed from the back stack.
 */
package app.experience.detail;

import androidx.lifecycle.Observer;

import com.evdetec.finance.experience.activity.ExpCouponDetailActivity;
import com.evdetec.finance.experience.activity.ExpCouponResultActivity;
import com.evdetec.finance.experience.bean.ExpCouponResultBean;

public final class ResultNavigator implements Observer {
    public final ExpCouponDetailActivity activity;
    public ResultNavigator(ExpCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Unchecked cast, so this observer may only be registered on a LiveData of
        // ExpCouponResultBean.
        ExpCouponResultBean result = (ExpCouponResultBean) o;
        ExpCouponResultActivity.start(this.activity, result);
        this.activity.finish();
    }
}
