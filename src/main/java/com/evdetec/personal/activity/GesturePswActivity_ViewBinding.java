/*
 * Connects GesturePswActivity to its inflated layout and wires its redraw button. The constructor
 * finds each required view and writes it into the activity's fields. A click on the redraw view
 * first logs a click event with the activity's page name and id, then resets the first-drawing
 * state held by the activity's presenter. unbind reverses the binding and may run only once per
 * binding.
 */
package com.evdetec.personal.activity;

import app.init.tracking.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.security.GesturePswController;
import com.cyvotix.common.view.GestureLockView;
import com.evdetec.personal.R;
import app.analytics.event.ClickEventBuilder;

public class GesturePswActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is how unbind detects that the bindings
     * were already cleared.
     */
    public GesturePswActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was attached to.
     */
    public View repaintView;

    public GesturePswActivity_ViewBinding(final GesturePswActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The view is fetched as a plain View first so that the same reference can carry the
        // listener and also be cast for the TextView field.
        View view = Utils.findRequiredView(source, R.id.tv_repaint, "field 'mTvRepaint' and method 'repaint'");
        target.mTvRepaint = Utils.castView(view, R.id.tv_repaint, "field 'mTvRepaint'", TextView.class);
        repaintView = view;
        // Butterknife's debouncing listener ignores further clicks until the current one has been
        // handled, so a fast double tap resets only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The event is tracked before the reset, so the click is logged even when the
                // presenter state changes nothing visible.
                ClickEventBuilder clickEvent = new ClickEventBuilder();
                clickEvent.withPageName(target.eventName);
                clickEvent.withPageId(target.eventCategory);
                clickEvent.withElementId("561003");
                clickEvent.withElementName("draw_again_button");
                clickEvent.track2();
                // 清空第一次绘制的手势，重新开始
                GesturePswController presenter = target.presenter;
                // Clearing firstGesture to an empty string drops the first drawing, and the title
                // goes back to the set-up subtitle.
                presenter.activity.onGestureStatusChanged(1, "");
                presenter.firstGesture = "";
                presenter.activity.mTvTitle.setText(AppUtils.getString2(R.string.personal_gesture_set_subtitle));
            }
        });
        // The lock view needs no listener here; it is only stored on the activity.
        target.mGesturePsw = Utils.findRequiredViewAsType(source, R.id.lock_view, "field 'mGesturePsw'", GestureLockView.class);
    }

    @Override
    public void unbind() {
        GesturePswActivity target = this.target;
        // A second unbind call fails loudly instead of silently nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvTips = null;
        target.mTvRepaint = null;
        target.mGesturePsw = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        repaintView.setOnClickListener(null);
        repaintView = null;
    }
}
