/*
 * Static facade over one MMKV instance, created when the class is first used. It has the ID
 * "keyvaluepairs.kvp", runs in single-process mode and takes an encryption key. Every accessor
 * casts store to MmkvStorage and calls MMKV decode or encode directly, so getters return the given
 * default when a key is absent.
 */
package app.storage;

import app.storage.api.StorageApi;
import app.storage.impl.MmkvStorage;

public class MmkvStore {
    /**
     * MMKV's own initialization has to run before this class is first touched, because the
     * instance is opened during class loading.
     */
    public static final StorageApi store = new MmkvStorage(
            "keyvaluepairs.kvp",
            false,
            "MMKV_CRYPT_KEY_PLACEHOLDER",
            null
    );

    public static boolean getBool(String key, boolean defaultValue) {
        // The cast succeeds only because store is always built as an MmkvStorage.
        return ((MmkvStorage)store).mmkv.decodeBool(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return ((MmkvStorage)store).mmkv.decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return ((MmkvStorage)store).mmkv.decodeLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return ((MmkvStorage)store).mmkv.decodeString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        ((MmkvStorage)store).mmkv.encode(key, value);
    }

    public static void putLong(String key, long value) {
        ((MmkvStorage)store).mmkv.encode(key, value);
    }

    public static void putString(String key, String value) {
        ((MmkvStorage)store).mmkv.encode(key, value);
    }

    public static void putBool(String key, boolean value) {
        ((MmkvStorage)store).mmkv.encode(key, value);
    }

    public static void remove(String key) {
        ((MmkvStorage)store).mmkv.remove(key);
    }
}
