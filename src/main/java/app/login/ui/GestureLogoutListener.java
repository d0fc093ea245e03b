/*
 * A dialog listener for the gesture screen: the first button hands the activity to
 * LoginGestureActivity.resetGestureAndLogin, and the second button is empty, so pressing it runs
 * no code here.
 */
package app.login.ui;

import com.evdetec.login.activity.LoginGestureActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class GestureLogoutListener extends MyDialogListener {
    public final LoginGestureActivity activity;

    public GestureLogoutListener(LoginGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        LoginGestureActivity.resetGestureAndLogin(activity);
    }

    @Override
    public void onSecond() {

    }
}
