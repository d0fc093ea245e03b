/*
 * Handles the result of a router navigation from the splash screen. On arrival it starts main-page
 * monitoring and closes the splash activity. When the route is lost, it continues to the next step
 * if the splash is the task root, and otherwise just closes it.
 */
package app.splash.nav;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evdetec.main.splash.activity.SplashActivity;

import app.push3.MainPageMonitor;

public class SplashArrivalCallback extends NavCallback {
    public final SplashActivity activity;

    public SplashArrivalCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        MainPageMonitor.startMonitoring(activity);
        activity.finish();
    }

    @Override
    public void onLost(Postcard postcard) {
        if (activity.isTaskRoot()) {
            SplashActivity.continueToNext(activity);
        } else {
            activity.finish();
        }
    }
}
