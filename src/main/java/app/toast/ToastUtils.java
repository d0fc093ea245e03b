package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import core.util.AppContext;

import app.log.AppLog;

/**
 * Short toasts over the application context, shown on the main thread from any thread, and the
 * report of caught exceptions.
 */
public class ToastUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty text shows nothing.
     */
    public static void show(String message) {
        if (TextUtils.isEmpty(message) || AppContext.context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        if (AppContext.context == null) {
            return;
        }
        show(AppContext.context.getString(resId));
    }

    /**
     * A success message, shown like any other toast.
     */
    public static void showSuccess(String message) {
        show(message);
    }

    public static void showSuccess(int resId) {
        show(resId);
    }

    /**
     * A caught exception goes to AppLog's error log and its listeners.
     */
    public static void reportException(Throwable throwable) {
        AppLog.logError("exception", throwable);
    }
}
