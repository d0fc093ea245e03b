/*
 * Stand-in for the Adjust SDK (com.adjust.sdk.Adjust): the attribution service is outside this
 * machine, so nothing is sent anywhere. Events, sessions, push tokens and opened deep links are
 * only written to the local log (at the configured level). Attribution is the host's: a deferred
 * deep link named by the system property "adjust.deferredDeeplink" arrives once, on the main
 * thread, at the first resumed session after start; when the app's listener returns true it is
 * opened as a VIEW intent, as the SDK does. Without Google Play services there is no advertising
 * id (the callback gets null).
 */
package com.adjust.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Adjust {

    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static boolean deferredDeeplinkSent;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log("start, environment " + adjustConfig.environment);
    }

    public static void onResume() {
        log("session resumed");
        String deeplink = System.getProperty("adjust.deferredDeeplink");
        AdjustConfig started = config;
        if (deeplink == null || started == null || started.deeplinkResponseListener == null || deferredDeeplinkSent) {
            return;
        }
        deferredDeeplinkSent = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            Uri uri = Uri.parse(deeplink);
            if (started.deeplinkResponseListener.launchReceivedDeeplink(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                started.context.startActivity(intent);
            }
        });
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
