package app.init;

import android.app.Activity;

import app.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    public static List<ResumeListener> resumeListeners = new ArrayList<>();
    /**
     * This goes up on every resume and down on every stop. Listeners fire only when it moves from
     * 0 to 1.
     */
    public static int resumedCount;

    public interface ResumeListener {
        void onResumed(Activity activity);
    }

    public static void onActivityResumed(Activity activity) {
        // A resume without a matching stop keeps this above zero, which silences later
        // first-resume notifications.
        resumedCount++;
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
        // Nothing stops this from going below zero. If it does, the next resume will not reach 1.
        resumedCount--;
        StringBuilder message = new StringBuilder("onActivityStopped: ");
        message.append(activity.getLocalClassName());
        message.append(",   ");
        message.append(resumedCount);
        AppLog.logVerbose(message.toString());
    }
}
