/*
 * Queues popups for one lifecycle owner and shows them one at a time, highest priority first. One
 * manager exists per activity, kept in a static map that the owner's ON_DESTROY clears. Enqueueing
 * while nothing is showing posts an idle callback on the current looper, and that callback calls
 * showNext. showNext takes the head of the queue and runs it. Only a task that is an
 * AppCompatDialogFragment advances the queue by itself when it is destroyed. For any other task,
 * the queue moves on only when showNext is called directly.
 */
package com.evdetec.common.pop;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.task.PriorityTask;

import app.log.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopManager implements LifecycleObserver {

    public static ArrayMap<LifecycleOwner, PopManager> instances = new ArrayMap<>();
    public LifecycleOwner owner;
    public List<PriorityTask> queue = new ArrayList<>();
    public PriorityTask currentPop;

    public PopManager(LifecycleOwner owner) {
        this.owner = owner;
        owner.getLifecycle().addObserver(this);
    }

    public static PopManager getInstance(AppCompatActivity activity) {
        // The lookup uses the activity itself as the key, so each activity gets its own queue.
        PopManager popManager = instances.getOrDefault(activity, null);
        if (popManager == null) {
            popManager = new PopManager(activity);
            instances.put(activity, popManager);
        }
        return popManager;
    }

    public void enqueue(PriorityTask task) {
        queue.add(task);
        if (queue.size() > 1) {
            // Sorts in descending priority, so enqueuing priorities 1 then 5 gives [5, 1].
            // Collections.sort is stable, so equal priorities keep their enqueue order.
            Collections.sort(queue, (o1, o2) -> o2.getPriority() - o1.getPriority());
        }
        if (currentPop == null) {
            // The calling thread must have a Looper. Returning false runs the handler once.
            // Several enqueues before idle add several handlers, and the recheck of currentPop
            // stops more than one pop from showing.
            Looper.myQueue().addIdleHandler(() -> {
                if (currentPop == null) {
                    showNext();
                }
                return false;
            });
        }
    }

    public void showNext() {
        AppLog.logWarningTagged("PopManager", "show next pop...");
        // Cleared first, so an empty queue leaves nothing marked as showing and the next enqueue
        // schedules a show again.
        currentPop = null;
        if (!queue.isEmpty()) {
            currentPop = queue.remove(0);
        }
        if (currentPop != null) {
            if (currentPop instanceof AppCompatDialogFragment) {
                // The observer calls showNext when the dialog is destroyed, which chains to the
                // next queued pop.
                FragmentLifecycle lifecycle = new FragmentLifecycle(this);
                ((AppCompatDialogFragment) currentPop).getLifecycle().addObserver(lifecycle);
            }
            currentPop.run();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Pending tasks are dropped, but currentPop is left as it is.
        queue.clear();
        instances.remove(owner);
    }

    public static class FragmentLifecycle implements LifecycleObserver {
        public PopManager manager;

        public FragmentLifecycle(PopManager manager) {
            this.manager = manager;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            manager.showNext();
        }
    }
}
