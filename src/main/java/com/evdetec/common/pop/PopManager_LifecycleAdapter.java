/*
 * Connects the owner's lifecycle to PopManager through the lifecycle library's adapter interface.
 * Only ON_DESTROY is forwarded, and it drops the queue and the map entry.
 */
package com.evdetec.common.pop;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PopManager_LifecycleAdapter implements GeneratedAdapter {
    public final PopManager target;

    public PopManager_LifecycleAdapter(PopManager target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Any-event dispatches are skipped because PopManager handles only ON_DESTROY.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, it runs only when the logger
            // approves it.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                target.onDestroy();
            }
        }
    }
}
