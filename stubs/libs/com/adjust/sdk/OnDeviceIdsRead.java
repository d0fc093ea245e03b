/*
 * Stand-in for the Adjust SDK's OnDeviceIdsRead (com.adjust.sdk.OnDeviceIdsRead): gets the Google
 * advertising id.
 */
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
