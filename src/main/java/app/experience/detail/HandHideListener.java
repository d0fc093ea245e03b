/*
 * Hides the hand image once the hand animation ends, if the view exists. It then clears the
 * activity's handAnimator field, so the activity keeps no reference to the finished animator.
 */
package app.experience.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evdetec.finance.experience.activity.ExpCouponDetailActivity;

public class HandHideListener extends AnimatorListenerAdapter {
    public final ExpCouponDetailActivity activity;

    public HandHideListener(ExpCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.mIvHand != null) {
            activity.mIvHand.setVisibility(View.GONE);
        }
        activity.handAnimator = null;
    }
}
