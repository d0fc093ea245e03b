/*
 * Keeps a process-wide, in-memory stack of live activities, with the most recently pushed one last
 * in activityList. BaseActivity pushes itself in onCreate and pops itself in onDestroy, so the
 * list mirrors created-but-not-destroyed screens. Callers can query the top activity or find one
 * by class, finish down to a class, finish everything, or cap how many instances of a class may
 * stay open. Every finish request is posted to the main thread through RxAndroid.
 */
package com.melsaria.common.base.activity;

import android.app.Activity;

import androidx.collection.SimpleArrayMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    /**
     * Created lazily on the first getInstance call and shared by every caller after that.
     */
    public static ActivityManager instance;
    public List<Activity> activityList = new ArrayList<>();
    public SimpleArrayMap<Class<? extends Activity>, Integer> limits = new SimpleArrayMap<>();
    /**
     * Set by popAllActivity and cleared by the next pushActivity, which starts an empty list at
     * that point.
     */
    public boolean newTask;

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        // The activities being finished stay in the old list, so their later popActivity calls
        // find nothing to remove in the new one.
        if (newTask) {
            activityList = new ArrayList<>();
            newTask = false;
        }
        activityList.add(activity);
        // Only exact classes are matched, so a subclass of a limited class is not counted against
        // its limit.
        Integer count = limits.get(activity.getClass());
        if (count != null && count > 0) {
            checkStackLimit(activity.getClass(), count);
        }
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            activityList.remove(activity);
        }
    }

    public Activity getTopActivity() {
        if (!activityList.isEmpty()) {
            return activityList.get(activityList.size() - 1);
        }
        return null;
    }

    public Activity getActivity(Class<? extends Activity> clz) {
        if (!activityList.isEmpty() && clz != null) {
            for (Activity activity : activityList) {
                if (clz.equals(activity.getClass())) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Walks from the top down and finishes each activity until it reaches the newest one of class
     * clz, which stays open. For [A, B, C] and clz A, C and then B are finished. If clz is not in
     * the list, every activity is finished. finish does not remove entries; they leave the list
     * through popActivity when they are destroyed.
     */
    public void popToActivity(Class<? extends Activity> clz) {
        if (!activityList.isEmpty() && clz != null) {
            for (int i = activityList.size() - 1; i >= 0; i--) {
                Activity activity = activityList.get(i);
                if (activity.getClass().equals(clz)) {
                    break;
                }
                activity.finish();
            }
        }
    }

    public void popAllActivity() {
        popAllActivity(null);
    }

    public void popAllActivity(Runnable onFinish) {
        if (activityList.isEmpty()) {
            return;
        }

        // Copies the list so that the deferred finish loop does not walk a list that is replaced
        // or changed in the meantime.
        ArrayList<Activity> activities = new ArrayList<>(this.activityList);
        this.newTask = true;

        postFinish(activities, onFinish);
    }

    public int getActivitySize() {
        return activityList == null ? 0 : activityList.size();
    }

    /**
     * A count of zero or less removes the limit; a positive count is also applied at once to
     * activities that are already open.
     */
    public void limit(Class<? extends Activity> clz, int count) {
        if (count <= 0) {
            limits.remove(clz);
        } else {
            limits.put(clz, count);
            checkStackLimit(clz, count);
        }
    }

    // keeps the newest `count` instances of clz and finishes the older ones
    private void checkStackLimit(Class<? extends Activity> clz, int count) {
        if (activityList == null || activityList.isEmpty()) {
            return;
        }

        ArrayList<Activity> activities = new ArrayList<>();
        for (int i = 0, c = 0, len = activityList.size(); i < len; ++i) {
            // Reads from the top down. For [A1, B, A2, A3] with count 2, A3 and A2 are kept and A1
            // is queued to be finished.
            Activity activity = activityList.get(len - i - 1);
            if (activity != null && activity.getClass() == clz) {
                if (c < count) {
                    c++;
                } else {
                    activities.add(activity);
                }
            }
        }

        postFinish(activities, null);
    }

    /**
     * Finishing happens in the lambda passed to scheduleDirect. onFinish runs after every finish
     * call and is skipped when there is nothing to finish.
     */
    private void postFinish(List<Activity> activities, Runnable onFinish) {
        if (activities.isEmpty()) {
            return;
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            for (Activity activity : activities) {
                activity.finish();
            }
            if (onFinish != null) {
                onFinish.run();
            }
        });
    }
}
