package app.http.config;

import android.app.Application;
import android.content.Context;

import app.handler.ToastHandler;

/**
 * The network layer's process-wide settings.
 */
public class NetConfig {

    public static class Global {
        public static Context context;
        public static boolean debug;
        public static ToastHandler toastHandler;
        /** Set by the last configure call of start-up, once every part is set up. */
        public static boolean ready;

        public static void configure(Application application, boolean debug, boolean ready) {
            Global.context = application;
            Global.debug = debug;
            Global.ready = ready;
        }
    }
}
