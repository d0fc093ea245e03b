/*
 * Dialog listener for the account screen. Confirming opens PhoneVerifyActivity in scene 8, the
 * same scene navigateToHome uses; the second button does nothing.
 */
package personal.ui.listener;

import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.PhoneVerifyActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class AccountDialogListener extends MyDialogListener {

    public final AccountActivity activity;

    public AccountDialogListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        PhoneVerifyActivity.start(activity, 8);
    }

    @Override
    public void onSecond() {
    }
}
