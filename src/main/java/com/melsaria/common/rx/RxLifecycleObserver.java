/*
 * Registers itself on a Lifecycle and keeps a CompositeDisposable. When the lifecycle reaches
 * ON_DESTROY, it disposes everything collected and removes that Lifecycle's entry from
 * LifecycleObservers.observers.
 */
package com.melsaria.common.rx;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.rx.bind.LifecycleObservers;

import io.reactivex.disposables.CompositeDisposable;

public class RxLifecycleObserver implements LifecycleObserver {
    public Lifecycle lifecycle;
    public CompositeDisposable disposables = new CompositeDisposable();

    public RxLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        disposables.dispose();
        // Removing the entry means a later lookup for the same Lifecycle will not return this
        // already-disposed composite.
        LifecycleObservers.observers.remove(lifecycle);
    }

}
