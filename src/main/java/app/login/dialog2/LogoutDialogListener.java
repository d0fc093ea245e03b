/*
 * Gives both dialog buttons, onFirst and onSecond, empty handlers, so pressing either one does
 * nothing.
 */
package app.login.dialog2;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class LogoutDialogListener extends MyDialogListener {

    @Override
    public void onFirst() {

    }

    @Override
    public void onSecond() {

    }
}
