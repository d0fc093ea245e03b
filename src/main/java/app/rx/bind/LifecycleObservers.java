/*
 * Keeps one RxLifecycleObserver per Lifecycle in a static map, creating it on first request, so
 * RxRequests bound to the same lifecycle add their disposables to one shared observer.
 */
package app.rx.bind;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import com.melsaria.common.rx.RxLifecycleObserver;

public class LifecycleObservers {

    public static ArrayMap<Lifecycle, RxLifecycleObserver> observers = new ArrayMap<>();

    public static RxLifecycleObserver getObserver(Lifecycle lifecycle) {
        RxLifecycleObserver observer = observers.getOrDefault(lifecycle, null);
        if (observer == null) {
            observer = new RxLifecycleObserver(lifecycle);
            observers.put(lifecycle, observer);
        }
        return observer;
    }
}
