/*
 * Drives the per-second refresh of order countdowns on the waiting-payment screen. Each tick reads
 * the activity's adapter and rebinds only the rows whose positions the adapter recorded as
 * counting down.
 */
package finance.payment.activity;

import app.log.AppLog;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.activity.WaitingPaymentActivity;

import app.ui.widget.CountdownTimer;
import finance.payment.adapter.WaitingPaymentAdapter;


public class WaitingPaymentCountdownListener implements CountdownTimer.CountdownCallback {

    public final WaitingPaymentActivity activity;

    public WaitingPaymentCountdownListener(WaitingPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        WaitingPaymentAdapter adapter = activity.refreshModel;
        // Each recorded position gets a partial rebind with the tv_time id as payload, so a
        // payload-aware bind can update just the time text instead of the whole row.
        if (adapter.countdownPositions.size() > 0) {
            for (Integer position : adapter.countdownPositions) {
                adapter.notifyItemChanged(position, R.id.tv_time);
            }
        }
    }

    @Override
    public void onComplete() {
        AppLog.logDebugTagged("devlog", "onComplete: ------------");
    }
}
