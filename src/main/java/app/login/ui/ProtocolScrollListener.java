/*
 * A countdown callback that slowly auto-scrolls the registration protocol WebView: each tick may
 * move it down, while start and completion do nothing.
 */
package app.login.ui;

import android.webkit.WebView;

import com.evdetec.login.activity.RegisterProtocolActivity;

import app.ui.widget.CountdownTimer;

public class ProtocolScrollListener implements CountdownTimer.CountdownCallback {
    public final RegisterProtocolActivity activity;

    public ProtocolScrollListener(RegisterProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onTick(long millisLeft) {
        // Scrolls the protocol page by one pixel per tick unless lastAction is 0 or 2
        int lastAction = activity.lastAction;
        // For example, a lastAction of 1 scrolls, while 0 or 2 leaves the page where it is.
        if (lastAction != 0 && lastAction != 2) {
            WebView webView = activity.webView;
            // A null webView skips the scroll for that tick only; later ticks check again.
            if (webView != null) {
                webView.scrollBy(0, 1);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
