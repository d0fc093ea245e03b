/*
 * Ties an RxJava subscription to a lifecycle owner. When that owner is destroyed, the subscription
 * is disposed if it is still live and the observer unregisters itself.
 */
package com.cyvotix.common.util;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.log.AppLog;
import io.reactivex.disposables.Disposable;

public class TimerUtil$3 implements LifecycleEventObserver {
        public final Disposable disposable;
        /**
         * Removal goes through this stored owner, not the source argument, and the cast expects
         * its lifecycle to be a LifecycleRegistry.
         */
        public final LifecycleOwner lifecycleOwner;

        public TimerUtil$3(Disposable disposable, LifecycleOwner lifecycleOwner) {
            this.disposable = disposable;
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                // A subscription that has already ended on its own skips both the warning log and
                // a repeat dispose.
                if (!disposable.isDisposed()) {
                    AppLog.logWarning("count stop");
                    disposable.dispose();
                }
                // Unregister this observer from the owner's lifecycle
                ((LifecycleRegistry) lifecycleOwner.getLifecycle()).removeObserver(this);
            }
        }
    }
