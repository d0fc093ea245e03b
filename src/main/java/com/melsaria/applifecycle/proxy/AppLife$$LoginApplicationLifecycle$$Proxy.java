/*
 * Forwards each AppLifecycle call unchanged to one LoginLifecycle instance, so whatever loads
 * AppLifecycle implementations reaches the login module's callbacks through this adapter.
 */
package com.melsaria.applifecycle.proxy;

import android.content.Context;

import app.lifecycle.AppLifecycle;
import app.login.lifecycle.LoginLifecycle;

/**
 * Adapter
 */

public class AppLife$$LoginApplicationLifecycle$$Proxy implements AppLifecycle {
    /**
     * Created together with the adapter, so all five forwarded calls reach the same LoginLifecycle
     * object.
     */
    public final AppLifecycle mApplicationLifecycleCallback = new LoginLifecycle();
    @Override
    public int getPriority() {
        return mApplicationLifecycleCallback.getPriority();
    }

    @Override
    public void onCreate(Context appContext) {
        mApplicationLifecycleCallback.onCreate(appContext);
    }

    @Override
    public void onTerminate() {
        mApplicationLifecycleCallback.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        mApplicationLifecycleCallback.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        mApplicationLifecycleCallback.onLowMemory();
    }
}
