/*
 * A throttled click handler that starts the payment code screen's static photo-save routine for
 * the held activity.
 */
package finance.payment.activity;

import android.view.View;

import com.evdetec.finance.payment.activity.PaymentVACodeActivity;

import app.ui.click.ThrottledClickListener;

public class VACodeCopyClickListener extends ThrottledClickListener {

    public final PaymentVACodeActivity activity;

    public VACodeCopyClickListener(PaymentVACodeActivity paymentVACodeActivity) {
        activity = paymentVACodeActivity;
    }

    @Override
    public void onThrottledClick(View v) {
        PaymentVACodeActivity.savePhoto(activity);
    }
}
