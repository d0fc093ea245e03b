/*
 * A static logging front end. Every method does nothing unless enabled is set. Untagged calls go
 * to Timber, with a null message replaced by the text "null". Tagged calls go to Logger under the
 * given tag. Only logError with a Throwable also forwards the throwable to the registered error
 * listeners.
 */
package app.log;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppLog {
    /**
     * This master switch defaults to false, so nothing is logged until it is set.
     */
    public static boolean enabled;
    public static boolean verbose;
    /** Set once XLog is set up, so it is set up at most once. */
    public static boolean initialized;
    public static LogSink sink;
    /**
     * The list of listeners told by dispatchError. Entries are called in insertion order.
     */
    public static List<ErrorListener> listeners = new ArrayList<>();

    public static void logVerbose(String message) {
        if (enabled) {
            // An empty argument array is passed, so the message goes to Timber without any format
            // arguments.
            Object[] args = new Object[0];
            String text = message == null ? "null" : message;
            timber.log.Timber.v(text, args);
        }
    }

    public static void logVerboseTagged(String tag, String message) {
        if (enabled) Logger.t(tag).v(message);
    }

    public static void logDebug(String message) {
        if (enabled) {
            Object[] args = new Object[0];
            String text = message == null ? "null" : message;
            timber.log.Timber.d(text, args);
        }
    }

    public static void logDebugTagged(String tag, String message) {
        if (enabled) Logger.t(tag).d(message);
    }

    public static void logWarning(String message) {
        if (enabled) {
            Object[] args = new Object[0];
            String text = message == null ? "null" : message;
            timber.log.Timber.w(text, args);
        }
    }

    public static void logWarningTagged(String tag, String message) {
        if (enabled) Logger.t(tag).w(message);
    }

    public static void logError(String message, Throwable t) {
        if (enabled) {
            Object[] args = new Object[0];
            // The throwable is logged and then passed to the listeners. The tag is always given as
            // an empty string.
            timber.log.Timber.e(t, message, args);
            dispatchError("", t);
        }
    }

    /**
     * An error with no exception: logged only, no listener is told.
     */
    public static void logError(String message) {
        if (enabled) {
            Object[] args = new Object[0];
            timber.log.Timber.e(message, args);
        }
    }

    public static void logErrorTagged(String tag, String message) {
        if (enabled) Logger.t(tag).e(message);
    }

    public static void logInfo(String message) {
        if (enabled) {
            Object[] args = new Object[0];
            String text = message == null ? "null" : message;
            timber.log.Timber.i(text, args);
        }
    }

    public static void logInfoTagged(String tag, String message) {
        if (enabled) Logger.t(tag).i(message);
    }

    public static void logValue(Object value) {
        // Logger.d receives the object itself rather than a string, so the formatting is left to
        // Logger.
        if (enabled) Logger.d(value);
    }

    /**
     * dispatchError does not check enabled itself, so a direct call reaches the listeners even
     * when logging is off.
     */
    public static void dispatchError(String tag, Throwable t) {
        if (listeners != null && !listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                // Null entries are skipped, so a null in the list does not stop the remaining
                // listeners.
                if (listeners.get(i) != null) {
                    listeners.get(i).onError(t);
                }
            }
        }
    }

    /**
     * A callback that receives each throwable passed to the logError overload that takes one.
     */
    public interface ErrorListener {
        void onError(Throwable throwable);
    }
}
