/*
 * Connects GesturePswSwitchActivity to its two views and wires their clicks. The change row logs
 * an event and opens GesturePswActivity with request code 101 and mode 1. The toggle works out the
 * state it asks for: turning on opens GesturePswActivity with code 100 and mode 0, turning off
 * opens PhoneVerifyActivity with 7. Results flow back to the activity, so nothing here changes
 * gestureState; unbind detaches both listeners and clears the fields once.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;
import app.analytics.event.ClickEventBuilder;

public class GesturePswSwitchActivity_ViewBinding implements Unbinder {

    public GesturePswSwitchActivity target;

    public View gesturePswView;
    public View toggleView;

    public GesturePswSwitchActivity_ViewBinding(final GesturePswSwitchActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ges_psw, "field 'mGesturePsw' and method 'goGesturePswModify'");
        // The row needs no cast because the activity's field is a plain View.
        target.mGesturePsw = view;
        gesturePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ClickEventBuilder clickEvent = new ClickEventBuilder();
                clickEvent.withPageName(target.eventName);
                clickEvent.withPageId(target.eventCategory);
                clickEvent.withElementId("560002");
                clickEvent.withElementName("change_gesture_lock_button");
                clickEvent.track2();
                // The activity's onActivityResult handles code 101 and reads both old and new
                // patterns from the result.
                GesturePswActivity.startForResult(target, 101, target.phoneNumber, 1);
            }
        });
        view = Utils.findRequiredView(source, R.id.ges_psw_toggle, "field 'mToggle' and method 'toggleEnableGesturePsw'");
        target.mToggle = Utils.castView(view, R.id.ges_psw_toggle, "field 'mToggle'", ImageView.class);
        toggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // 切换后的开关状态
                int state = target.gestureState ^ 1;
                // Example: gestureState 1 gives 1 ^ 1 = 0, so the off path opens phone
                // verification; gestureState 0 gives 1 and opens pattern drawing.
                if (state == 1) {
                    GesturePswActivity.startForResult(target, 100, target.phoneNumber, 0);
                } else {
                    PhoneVerifyActivity.start(target, 7);
                }
                ClickEventBuilder clickEvent = new ClickEventBuilder();
                clickEvent.withPageName(target.eventName);
                clickEvent.withPageId(target.eventCategory);
                clickEvent.withElementId("560001");
                clickEvent.withElementName("use_gesture_lock_button");
                // The reported status is the requested state, not the current one, and it is
                // logged after navigation has started.
                clickEvent.put("gesture_lock_status", state == 1 ? "on" : "off");
                clickEvent.track2();
            }
        });
    }

    @Override
    public void unbind() {
        GesturePswSwitchActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGesturePsw = null;
        target.mToggle = null;

        // Both listeners are removed so neither anonymous class keeps the activity reachable.
        gesturePswView.setOnClickListener(null);
        gesturePswView = null;
        toggleView.setOnClickListener(null);
        toggleView = null;
    }
}
