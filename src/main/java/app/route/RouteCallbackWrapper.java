/*
 * Wraps an ARouter NavigationCallback. The found, arrival and interrupt events are passed on to
 * the wrapped callback when there is one. When no route matches, onLost falls back to
 * AppUtils.openWebPage with the stored context, the postcard's URI, its extras enriched with the
 * URI's query parameters, and the wrapped callback.
 */
package app.route;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import java.util.Set;


public class RouteCallbackWrapper implements NavigationCallback {

    public final Context context;

    public final NavigationCallback callback;

    public RouteCallbackWrapper(Context context, NavigationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFound(Postcard postcard) {
        if (callback != null) {
            callback.onFound(postcard);
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        Bundle extras = postcard.getExtras();
        // Parameters are copied only when both extras and the URI exist. The web page is opened
        // either way.
        if (extras != null && uri != null) {
            Set<String> qs = uri.getQueryParameterNames();
            for (String q : qs) {
                // For a query of a=1&b=2, extras gains "a"="1" and "b"="2", overwriting any
                // existing values under those keys. For a repeated name, only its first value is
                // kept.
                extras.putString(q, uri.getQueryParameter(q));
            }
        }
        AppUtils.openWebPage(context, uri, extras, callback);
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        if (callback != null) {
            callback.onInterrupt(postcard);
        }
    }
}
