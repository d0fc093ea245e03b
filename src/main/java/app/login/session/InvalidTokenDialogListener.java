/*
 * Button handler for the invalid-token dialog: the first button sends the user to login through
 * the owning TokenInterceptor, and the second does nothing.
 */
package app.login.session;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class InvalidTokenDialogListener extends MyDialogListener {
    public final TokenInterceptor owner;

    public InvalidTokenDialogListener(TokenInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public void onFirst() {
        owner.navigateToLogin();
    }

    @Override
    public void onSecond() {
    }
}
