package com.cyvotix.common.util;

import androidx.lifecycle.Lifecycle;

import c.o.h_2;
import c.o.j_2;

/**
 * Lifecycle callback that acts only on ON_DESTROY and ignores every other event.
 */
public class TimerUtil$1 implements h_2 {
        @Override
        public void c(j_2 source, Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                // Destroying the owner raises a NullPointerException
                throw null;
            }
        }
    }
