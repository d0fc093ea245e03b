/*
 * Three static native string lookups by key, backed by the signkey library loaded at class
 * initialization.
 */
package com.cyvotix.common.util;

public class NativeSignKey {
    public static native String getSignKey(String key);

    public static native String getCertificateConfig(String key);

    public static native String getMd5SaltKey(String key);

    static {
        System.loadLibrary("signkey");
    }
}
