/*
 * Turns the lifecycle callbacks of a LifecycleOwner into an Rx stream. The constructor registers
 * this object as an observer, onEvent pushes every event into the events subject, and
 * bindUntilEvent passes that subject and a target event to ToastUtils.bindUntilEvent. After
 * ON_DESTROY is emitted, the object unregisters itself.
 */
package io.zalvevo.base.dalvaren;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import lib.common.base.kit.rx.ToastUtils;

/**
 * Binds the lifecycle of {@link LifecycleOwner} to {@link Lifecycle}
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AndroidLifecycle implements LifecycleProvider, LifecycleObserver {
    // As a BehaviorSubject, it replays the most recent event to each new subscriber.
    public final io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> events = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Create {@link AndroidLifecycle} for an {@link LifecycleOwner}
     */
    public AndroidLifecycle(LifecycleOwner owner) {
        try {
            owner.getLifecycle().addObserver(this);
        } catch (Throwable e) {
            // If registration throws, the trace is printed and the object is still built, but
            // events then never emits.
            e.printStackTrace();
        }
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Object aliveUntil) {
        // aliveUntil must be a Lifecycle.Event, or the cast throws ClassCastException.
        return ToastUtils.bindUntilEvent(events, (Lifecycle.Event) aliveUntil);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // The event is emitted before unregistering, so ON_DESTROY itself still reaches
        // subscribers.
        events.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            ((LifecycleRegistry) owner.getLifecycle()).removeObserver(this);
        }
    }

}
