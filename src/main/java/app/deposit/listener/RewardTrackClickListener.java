/*
 * Click handler on the deposit detail screen that records an analytics click event describing the
 * coupon's state, then opens the coupon screen. The event's element id, element name, property key
 * and status text depend on whether the reward type is "A04" or "A06". Any other type sends no
 * event but still navigates.
 */
package app.deposit.listener;

import android.view.View;

import com.evdetec.finance.deposit.activity.DepositCouponActivity;
import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class RewardTrackClickListener extends ThrottledClickListener {

    public final DepositDetailActivity activity;
    public final DepositDetailBean bean;

    public RewardTrackClickListener(DepositDetailActivity activity, DepositDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onThrottledClick(View v) {
        if ("A04".equalsIgnoreCase(bean.getRewardType())) {
            // The status reads as active only when the coupon status equals COUPON_STATE_GOING;
            // every other status, including null, yields the end text.
            final String status = DepositDetailBean.COUPON_STATE_GOING.equals(bean.getCouponStatus())
                    ? "Extra interest is active" : "Extra interest end";
            // Page id and name come from the activity's event fields at the moment of the click.
            new ClickEventBuilder().withPageId(activity.eventCategory)
                    .withPageName(activity.eventName)
                    .withElementId("220004")
                    .withElementName("extra_interest_status_button")
                    .put("add_interest_status", status)
                    .track2();
        } else if ("A06".equalsIgnoreCase(bean.getRewardType())) {
            final String status = DepositDetailBean.COUPON_STATE_GOING.equals(bean.getCouponStatus())
                    ? "Experience coupon is active" : "Experience end";
            new ClickEventBuilder().withPageId(activity.eventCategory)
                    .withPageName(activity.eventName)
                    .withElementId("220005")
                    .withElementName("experience_status_button")
                    .put("experience_status", status)
                    .track2();
        }
        // Runs after either branch, or when neither matches, so navigation never depends on
        // tracking.
        DepositCouponActivity.start(activity, bean);
    }
}
