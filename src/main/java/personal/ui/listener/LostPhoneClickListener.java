/*
 * Throttled click handler on the phone number screen. Each click that passes the throttle opens a
 * new LostPhoneDialog on the activity's support fragment manager.
 */
package personal.ui.listener;

import android.view.View;

import com.evdetec.personal.activity.PhoneNumberActivity;
import com.evdetec.personal.dialog.LostPhoneDialog;

import app.ui.click.ThrottledClickListener;

public class LostPhoneClickListener extends ThrottledClickListener {

    public final PhoneNumberActivity activity;

    public LostPhoneClickListener(PhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        new LostPhoneDialog().showDialogSafely(activity.getSupportFragmentManager());
    }
}
