/*
 * Lifecycle callback that returns the user to MainActivity when the app would otherwise be left
 * without it. startMonitoring registers one shared instance unless MainActivity is already on top.
 * If one of three dialog activities is created first, its intent is kept and MainActivity is
 * started. When MainActivity is created, the stack is popped down to it, the kept intent is
 * replayed, and the monitor unregisters itself and clears the shared instance. A non-main activity
 * that is the last activity or the task root also starts MainActivity when it is paused while
 * finishing, or when it is destroyed.
 */
package app.push3;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsaria.common.base.activity.ActivityManager;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.bindingaccount.activity.BindingAccountDialogActivity;
import com.evdetec.finance.migrate.activity.OpenMigrationDialogActivity;
import com.evdetec.finance.vip.activity.OpenAccountDialogActivity;
import com.evdetec.main.MainActivity;

import app.log.AppLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainPageMonitor implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * Matched with contains(getClass()), so only these exact classes trigger the redirect, not
     * their subclasses.
     */
    public final Set<Class<? extends Activity>> activities;
    /**
     * Intent of the dialog activity that triggered the redirect, replayed once MainActivity is
     * created.
     */
    public Intent pendingIntent;

    /**
     * The registered monitor, or null when none is registered.
     */
    public static MainPageMonitor instance;

    public MainPageMonitor(Application application) {
        this.application = application;
        activities = new HashSet<>();
        activities.add(BindingAccountDialogActivity.class);
        activities.add(OpenAccountDialogActivity.class);
        activities.add(OpenMigrationDialogActivity.class);
    }

    public static void startMonitoring(Activity activity) {
        if (activity == null) {
            return;
        }
        if (ActivityManager.getInstance().getTopActivity() instanceof MainActivity) {
            return;
        }

        Application application = activity.getApplication();
        if (instance == null) {
            instance = new MainPageMonitor(application);
        } else {
            // Unregistering before the register call below keeps the callback from being added
            // twice; any kept intent is dropped.
            application.unregisterActivityLifecycleCallbacks(instance);
            instance.pendingIntent = null;
        }

        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof MainActivity) {
            ActivityManager.getInstance().popToActivity(MainActivity.class);

            if (pendingIntent != null) {
                // The component is rebuilt from the kept class name with the main activity as
                // context, so the same dialog activity opens again on top of MainActivity.
                pendingIntent.setComponent(new ComponentName(activity, pendingIntent.getComponent().getClassName()));
                activity.startActivity(pendingIntent);
            }

            // One-shot: once MainActivity exists, monitoring stops until startMonitoring is called
            // again.
            application.unregisterActivityLifecycleCallbacks(this);
            instance = null;
            pendingIntent = null;
        } else if (activities.contains(activity.getClass())) {
            pendingIntent = activity.getIntent();
            MainActivity.start(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only an activity that is finishing, not one merely going to the background, can trigger
        // the restart.
        if(!activity.isFinishing()){
            return;
        }

        when:{
            if(activity instanceof MainActivity){
                return;
            }
            // The labelled block reaches the restart only for a non-main BaseAppActivity with no
            // result pending that is the last activity or the task root. Every other case returns.
            if(ActivityManager.getInstance().getActivitySize()<=1||activity.isTaskRoot()){
                if(activity instanceof BaseAppActivity){
                    if(!((BaseAppActivity) activity).resultPending){
                        break when;
                    }
                }
            }
            return;
        }

        AppLog.logWarningTagged("MainPageMonitor", activity.getClass().toString()+" onActivityPaused...");
        MainActivity.start(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!(activity instanceof MainActivity)
                && (ActivityManager.getInstance().getActivitySize() <= 1 || activity.isTaskRoot())) {
            // Starts false, so if the task query throws, MainActivity is started.
            boolean isRunning = false;
            try {
                android.app.ActivityManager manager = (android.app.ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for at most one task, the one on top; its top activity's package shows
                // whether this app is still in front.
                List<android.app.ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
                ComponentName topActivity = taskList.get(0).topActivity;
                // Whether the top task still belongs to this app
                isRunning = topActivity.getPackageName().equals(activity.getPackageName());
            } catch (Throwable e) {
            }
            if (!isRunning) {
                MainActivity.start(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
