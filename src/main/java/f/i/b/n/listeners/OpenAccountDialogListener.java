/*
 * Listener for the open-account dialog activity; the first and second buttons both finish the
 * activity, so either choice closes the screen.
 */
package f.i.b.n.listeners;

import com.evdetec.finance.vip.activity.OpenAccountDialogActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class OpenAccountDialogListener extends MyDialogListener {
    public final OpenAccountDialogActivity activity;

    public OpenAccountDialogListener(OpenAccountDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        activity.finish();
    }

    @Override
    public void onSecond() {
        activity.finish();
    }
}
