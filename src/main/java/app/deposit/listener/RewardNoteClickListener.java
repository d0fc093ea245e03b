/*
 * Click handler that shows an explanatory note chosen by the deposit's reward type: one note for
 * reward type "A04", another for "A06".
 */
package app.deposit.listener;

import android.view.View;

import com.evdetec.finance.R;
import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.ui.click.ThrottledClickListener;

public class RewardNoteClickListener extends ThrottledClickListener {

    public final DepositDetailActivity activity;
    public final DepositDetailBean bean;

    public RewardNoteClickListener(DepositDetailActivity activity, DepositDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onThrottledClick(View v) {
        // The comparison is called on the literal and ignores case, so a null reward type matches
        // neither branch; it and any other type make the click do nothing.
        if ("A04".equalsIgnoreCase(bean.getRewardType())) {
            DepositDetailActivity.showNote(activity, R.string.finance_deposit_coupon_increase_note);
        } else if ("A06".equalsIgnoreCase(bean.getRewardType())) {
            DepositDetailActivity.showNote(activity, R.string.finance_deposit_coupon_experience_note);
        }
    }
}
