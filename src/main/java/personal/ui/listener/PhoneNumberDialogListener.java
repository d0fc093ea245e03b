/*
 * Dialog listener for the phone number screen. The first button calls navigateToLogin on
 * NavigatorHolder's instance with the activity as context; the second does nothing.
 */
package personal.ui.listener;

import com.evdetec.personal.activity.PhoneNumberActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import personal.navigator.NavigatorHolder;

public class PhoneNumberDialogListener extends MyDialogListener {

    public final PhoneNumberActivity activity;

    public PhoneNumberDialogListener(PhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        NavigatorHolder.getInstance().navigateToLogin(activity);
    }

    @Override
    public void onSecond() {
    }
}
