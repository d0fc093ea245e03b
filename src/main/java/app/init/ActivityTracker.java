package app.init;

import android.app.Activity;

import app.log.AppLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityTracker {
    public static List<ResumeListener> resumeListeners = new ArrayList<>();
    private static final Set<Activity> resumedActivities = new HashSet<>();
    /**
     * This goes up on the first resume of an activity and down when that activity stops. Listeners
     * fire only when it moves from 0 to 1.
     */
    public static int resumedCount;

    public interface ResumeListener {
        void onResumed(Activity activity);
    }

    public static void onActivityResumed(Activity activity) {
        // An activity resumed again without being stopped is counted only once.
        if (resumedActivities.add(activity)) {
            resumedCount++;
        }
        StringBuilder message = new StringBuilder("onActivityResumed: ");
        message.append(activity.getLocalClassName());
        message.append(",   ");
        message.append(resumedCount);
        AppLog.logVerbose(message.toString());
        // Notify only when the first activity comes to the foreground
        if (resumedCount == 1) {
            for (ResumeListener onResumed : resumeListeners) {
                onResumed.onResumed(activity);
            }
        }
    }

    public static void onActivityStopped(Activity activity) {
        // Only activities counted on resume are counted down here.
        if (resumedActivities.remove(activity)) {
            resumedCount--;
        }
        StringBuilder message = new StringBuilder("onActivityStopped: ");
        message.append(activity.getLocalClassName());
        message.append(",   ");
        message.append(resumedCount);
        AppLog.logVerbose(message.toString());
    }
}
