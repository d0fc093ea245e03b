package app.log.xlog;

import timber.log.Timber;

/**
 * Entry of the app log: init keeps the settings and routes Timber's lines to XLogHolder.
 */
public class XLog {

    public static LogConfig config;

    public static void init(LogConfig logConfig) {
        config = logConfig;
        Timber.plant(XLogHolder.instance);
    }
}
