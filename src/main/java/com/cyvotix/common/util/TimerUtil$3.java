package com.cyvotix.common.util;

import androidx.lifecycle.Lifecycle;

import c.o.h_2;
import c.o.j_2;
import c.o.k_2;

import app.log.AppLog;
import h.b.q.b_2;

/**
 * Lifecycle callback that stops the held subscription when its owner is destroyed.
 */
public class TimerUtil$3 implements h_2 {
        public final b_2 disposable;
        public final j_2 lifecycleOwner;

        public TimerUtil$3(b_2 disposable, j_2 lifecycleOwner) {
            this.disposable = disposable;
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public void c(j_2 source, Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                // The check skips the warning and dispose when the subscription is already
                // disposed.
                if (!disposable.isDisposed()) {
                    AppLog.logWarning("count stop");
                    disposable.dispose();
                }
                // Unregister this observer from the owner's lifecycle
                ((k_2) lifecycleOwner.getLifecycle()).a.f(this);
            }
        }
    }
