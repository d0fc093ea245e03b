/*
 * Lifecycle observer whose only work is to unregister itself when its owner reaches ON_DESTROY; it
 * ignores every other lifecycle event.
 */
package com.cyvotix.common.util;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class TimerUtil$1 implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                // Destroying the owner detaches this observer from its lifecycle
                source.getLifecycle().removeObserver(this);
            }
        }
    }
