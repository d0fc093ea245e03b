/*
 * Click handler on the deposit detail screen that opens DepositCouponActivity for the activity and
 * deposit bean captured when the listener was built.
 */
package app.deposit.listener;

import android.view.View;

import com.evdetec.finance.deposit.activity.DepositCouponActivity;
import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.ui.click.ThrottledClickListener;

public class CouponClickListener extends ThrottledClickListener {

    public final DepositDetailActivity activity;
    public final DepositDetailBean bean;

    public CouponClickListener(DepositDetailActivity activity, DepositDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onThrottledClick(View v) {
        DepositCouponActivity.start(activity, bean);
    }
}
