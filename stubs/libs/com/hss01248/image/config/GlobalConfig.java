/*
 * Stand-in for hss01248 ImageLoader's global settings (com.hss01248.image.config.GlobalConfig).
 */
package com.hss01248.image.config;

import android.content.Context;

public class GlobalConfig {
    public static Context context;
    public static int cacheMaxSize;
    /** Shown while loading when a request names none; 0 for none. */
    public static int loadingResId;
    public static boolean useThirdPartyGifLoader;
    /** Certificates are always checked here: no stand-in lets an unchecked one through. */
    public static boolean ignoreCertificateVerify;
    public static Object config;
}
