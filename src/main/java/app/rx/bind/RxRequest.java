/*
 * Adds optional lifecycle binding to an Observable: bindActivity or bindFragment stores a
 * Lifecycle, then subscribe attaches a DisposableObserver, hands it to an RxDisposable callback
 * and registers it with that lifecycle's shared RxLifecycleObserver. Binding has to come before
 * subscribe, which reads the lifecycle only once.
 */
package app.rx.bind;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.melsaria.common.rx.RxLifecycleObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class RxRequest<T> {

    public Observable<T> source;

    public Lifecycle lifecycle;

    public RxRequest(Observable<T> source) {
        this.source = source;
    }

    public RxRequest<T> bindActivity(AppCompatActivity activity) {
        lifecycle = activity.getLifecycle();
        return this;
    }

    public RxRequest<T> bindFragment(Fragment fragment) {
        lifecycle = fragment.getLifecycle();
        return this;
    }

    public Disposable subscribe(final Consumer<T> callback) {
        Observable<T> observable = source;
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                if (callback != null) {
                    // Exceptions from the callback are printed and swallowed, so later events
                    // still arrive.
                    try {
                        callback.accept(t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors and completion are ignored; the callback sees only items.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        if (callback instanceof RxDisposable) {
            ((RxDisposable) callback).disposable = observer;
        }
        // Without a bound lifecycle, disposal is left to the caller through the returned
        // Disposable.
        if (lifecycle != null) {
            RxLifecycleObserver rxObserver = LifecycleObservers.getObserver(lifecycle);
            rxObserver.disposables.add(observer);
        }
        return observer;
    }
}
