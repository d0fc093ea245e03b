/*
 * Stand-in for hss01248 DialogUtil's entry point (com.hss01248.dialog.StyledDialog): init()
 * keeps the application context and tracks the activities for ActivityStackManager.
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class StyledDialog {

    public static Context context;
    private static boolean tracking;

    /** May be called more than once; activities are tracked once. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        if (!tracking && context instanceof Application) {
            tracking = true;
            ((Application) context).registerActivityLifecycleCallbacks(new Tracker());
        }
    }

    private static class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStackManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStackManager.getInstance().removeActivity(activity);
        }
    }
}
