/*
 * On a throttled tap, records the gesture-lock setup click (element 100618), then opens gesture
 * setup through HomeFragment's static helper for this fragment.
 */
package app.home.click;

import android.view.View;

import com.evdetec.home.main.fragment.HomeFragment;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class GestureLockClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public GestureLockClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        new ClickEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100618")
                .withElementName("gesture_lock_set_button")
                .track2();
        HomeFragment.showGestureSetup(fragment);
    }
}
