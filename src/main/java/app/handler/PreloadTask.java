package app.handler;

import android.app.Application;
import android.webkit.WebSettings;

/**
 * Start-up work run off the main thread: it warms up the WebView so that the first page showing
 * a web view opens without that delay.
 */
public class PreloadTask implements Runnable {

    public Application application;

    public PreloadTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        try {
            WebSettings.getDefaultUserAgent(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
