/*
 * Application lifecycle callbacks, run in order of getPriority when dispatched.
 */
package app.lifecycle;

import android.content.Context;

public interface AppLifecycle {

    void onCreate(Context context);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);

    int getPriority();
}
