/*
 * Stand-in for the Adjust SDK (com.adjust.sdk.Adjust): the attribution service is outside this
 * machine, so nothing is sent anywhere. Events, sessions, push tokens and opened deep links are
 * only written to the local log (at the configured level); there is no attribution, so no
 * deferred deep link arrives, and without Google Play services there is no advertising id
 * (the callback gets null).
 */
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Adjust {

    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log("start, environment " + adjustConfig.environment);
    }

    public static void onResume() {
        log("session resumed");
    }

    public static void onPause() {
        log("session paused");
    }

    public static void trackEvent(AdjustEvent event) {
        log("event " + event.eventToken);
    }

    public static void setPushToken(String token, Context context) {
        log("push token " + token);
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        log("opened " + url);
    }

    /** Calls back on the main thread, as the SDK does. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdRead) {
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdRead.onGoogleAdIdRead(null));
    }

    private static void log(String message) {
        if (config == null || config.logLevel != LogLevel.SUPRESS) {
            Log.d(TAG, message);
        }
    }
}
