/*
 * Stand-in for the Adjust SDK's OnDeeplinkResponseListener (com.adjust.sdk
 * .OnDeeplinkResponseListener): asked whether a deferred deep link is opened at once.
 */
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
