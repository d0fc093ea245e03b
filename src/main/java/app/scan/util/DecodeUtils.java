package app.scan.util;

import android.os.Looper;

/**
 * Checks shared by the QR decoding code.
 */
public class DecodeUtils {

    /**
     * The decode thread is started and stopped on the main thread only.
     */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
