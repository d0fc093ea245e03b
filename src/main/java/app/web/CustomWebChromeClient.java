/*
 * A WebChromeClient that fulfils pop-up window requests with a fresh WebView. It also answers
 * geolocation prompts by allowing only origins that AppUtils.isWebHostUrl accepts.
 */
package app.web;

import app.bank.common.net.AppUtils;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomWebChromeClient extends WebChromeClient {

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
        Message resultMsg) {
        // The new view is handed to the page through the WebViewTransport carried in
        // resultMsg.obj. Returning true reports that a window was created.
        final WebView newWeb = new WebView(view.getContext());
        WebView.WebViewTransport transport =
            (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWeb);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Location goes only to the bank's own web pages.
        callback.invoke(origin, AppUtils.isWebHostUrl(origin), false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

}
