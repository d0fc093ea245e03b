/*
 * Drives the countdown label on the withdraw result screen. It lowers the activity's
 * countdownSeconds once per tick and shows the value, hiding the label once it reaches zero or the
 * countdown finishes.
 */
package app.redenvelope.action;

import android.view.View;

import com.evdetec.common.view.CountdownTextView;
import com.evdetec.promotion.redenvelope.activity.RedEnvelopeWithdrawResultActivity;

public class WithdrawCountdownListener implements CountdownTextView.CountdownListener {
    public final RedEnvelopeWithdrawResultActivity activity;

    public WithdrawCountdownListener(RedEnvelopeWithdrawResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Pre-decrement, so a start of 3 shows 2s and then 1s, and the tick that reaches 0 hides
        // the label. millisUntilFinished is ignored, so the count depends on the tick rate.
        if (--activity.countdownSeconds > 0)
            activity.mTvLoading.setText(activity.countdownSeconds + "s");
        else
            activity.mTvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        // Hides the label even if the ticks never drove the counter to zero.
        activity.mTvLoading.setVisibility(View.GONE);
    }

}
