/*
 * Routes lifecycle events from a dialog fragment to PopManager.FragmentLifecycle through the
 * lifecycle library's adapter interface. Only ON_DESTROY does anything, and it ends in showNext.
 */
package com.evdetec.common.pop;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PopManager_FragmentLifecycle_LifecycleAdapter implements GeneratedAdapter {
    public final PopManager.FragmentLifecycle target;

    public PopManager_FragmentLifecycle_LifecycleAdapter(PopManager.FragmentLifecycle target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The target has no any-event handler, so these dispatches are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, the call runs only if the logger approves "onDestroy" with
            // call type 1.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                target.onDestroy();
            }
        }
    }
}
