package app.network;

import android.content.Context;

/**
 * The process-wide network monitor settings made at start-up: the application context, whether
 * the build is a debug one, and whether monitoring is switched on.
 */
public class NetworkMonitor {
    public static NetworkMonitor instance;

    public Context context;
    public boolean debug;
    public boolean enabled;
}
