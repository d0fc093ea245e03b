/*
 * Dialog listener for the gesture screen. The first button closes GesturePswActivity; the second
 * does nothing here.
 */
package personal.ui.listener;

import com.evdetec.personal.activity.GesturePswActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class GesturePswExitListener extends MyDialogListener {

    public final GesturePswActivity activity;

    public GesturePswExitListener(GesturePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        activity.finish();
    }

    @Override
    public void onSecond() {
    }
}
