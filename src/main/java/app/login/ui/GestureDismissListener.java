/*
 * A dialog listener whose first button passes the activity to
 * LoginGestureActivity.resetGestureAndLogin; the second button has no action here.
 */
package app.login.ui;

import com.evdetec.login.activity.LoginGestureActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class GestureDismissListener extends MyDialogListener {
    public final LoginGestureActivity activity;

    public GestureDismissListener(LoginGestureActivity activity) {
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
