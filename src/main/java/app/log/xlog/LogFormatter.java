package app.log.xlog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log line: time, level letter, tag and message, e.g. "2024-01-02 10:00:00.000 D/tag: text".
 */
public class LogFormatter {

    public static final String LEVELS = "??VDIWEA";

    public String format(int priority, String tag, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        char level = priority >= 0 && priority < LEVELS.length() ? LEVELS.charAt(priority) : '?';
        return time + " " + level + "/" + tag + ": " + message;
    }
}
