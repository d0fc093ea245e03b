/*
 * Stand-in for the Facebook SDK's FacebookSdk (com.facebook.FacebookSdk): the SDK would reach
 * Facebook's servers, so the stand-in only keeps its settings; nothing leaves this machine.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;
    private static boolean autoInitEnabled;
    private static boolean debugEnabled;
    private static boolean initialized;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        initialized = true;
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void fullyInitialize() {
        initialized = true;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
