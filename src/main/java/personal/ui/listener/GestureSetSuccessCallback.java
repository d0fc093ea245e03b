/*
 * Raw-typed LiveData observer that shows the gesture-set success toast on the switch screen for
 * every change. The emitted value is ignored, so any emission shows the toast.
 */
package personal.ui.listener;

import androidx.lifecycle.Observer;

import com.evdetec.personal.R;
import com.evdetec.personal.activity.GesturePswSwitchActivity;

public final class GestureSetSuccessCallback implements Observer {
    public final GesturePswSwitchActivity activity;

    public GestureSetSuccessCallback(GesturePswSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.showToast(R.string.personal_gesture_set_success);
    }
}
