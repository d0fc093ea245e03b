package com.melsaria.common.rx;

import androidx.lifecycle.Lifecycle;

import c.o.i_2;
import c.o.j_2;
import c.o.r_2;

import app.rx.bind.LifecycleObservers;

import h.b.q.a;

public class RxLifecycleObserver implements i_2 {
    public Lifecycle lifecycle;
    public a disposables = new a();

    public RxLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    /**
     * Disposes everything bound here and removes this lifecycle's entry from
     * LifecycleObservers.observers.
     */
    @r_2(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(j_2 owner) {
        disposables.dispose();
        LifecycleObservers.observers.remove(lifecycle);
    }

}
