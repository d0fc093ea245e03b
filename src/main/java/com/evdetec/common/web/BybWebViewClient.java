/*
 * Handles navigation and loading events for the app's WebViews and reports them to a
 * WebViewCallback that the hosting screen supplies. Network images are held back from page start
 * until page finish, and tel: pages open the dialer. Main-frame 404 or 500 responses and load
 * errors are reported as error pages. Link clicks stay in the view for http and https, and other
 * schemes go to installed apps through intents. The callback may be null, so each notification
 * checks it first.
 */
package com.evdetec.common.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.toolbar.AppEnv;
import app.log.AppLog;

import java.net.URISyntaxException;
import java.util.List;

public class BybWebViewClient extends WebViewClient {
    public WebViewCallback listener;

    public interface WebViewCallback {
        void onErrorPage();
        void onUrlLoading();
        void onPageFinished(String url);
        void onPageStarted();
    }

    public BybWebViewClient(WebViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String s) {
        // This lifts the image block set in onPageStarted, so network images load only after the
        // document itself has finished.
        view.getSettings().setBlockNetworkImage(false);
        if (listener != null) {
            listener.onPageFinished(s);
        }
    }

    @Override
    public void onPageStarted(WebView view, String s, Bitmap bitmap) {
        super.onPageStarted(view, s, bitmap);
        if (listener != null) {
            listener.onPageStarted();
        }
        view.getSettings().setBlockNetworkImage(true);
        // A tel: address opens the dial pad with the number filled in; for example, tel:123 shows
        // 123 ready to call.
        if (s.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(s));
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppLog.logDebug("onReceivedError errorCode: " + errorCode + " description: " + description +
                " failingUrl: " + failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onErrorPage();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // 21
            AppLog.logDebug("this method is only called API 21 or above");
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
        int code = errorResponse.getStatusCode();
        AppLog.logDebug("onReceivedHttpError statusCode: " + code + " request：" +
                request.getUrl() + " errorResponse: " + errorResponse.toString());

        errorResponse.toString();
        request.getUrl().toString();

        // Only a 404 or 500 on the main document counts as an error page. A 503, or a 404 for an
        // image or script, is only logged.
        if ((404 == code || 500 == code) && request.isForMainFrame()) {
            if (listener != null) {
                listener.onErrorPage();
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if(AppEnv.isDebugEnv()) {
            handler.proceed();
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // 21
            AppLog.logDebug("this method is only called API 21 or above");
            return null;
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView handle an empty address itself.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (listener != null) {
            listener.onUrlLoading();
        }
        // Web links load in this same view, and returning true stops the WebView from loading them
        // a second time. The analytics helper records the load.
        if (url.startsWith("http:")
                || url.startsWith("https:")) {
            view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(view, url);
            return true;
        }
        try {
            if (url.startsWith("intent://")){
                try {//处理scheme
                    // The intent: address becomes an Intent. Clearing its component and selector
                    // leaves only its filters to match, so it resolves only among activities that
                    // accept browsable links.
                    Intent intent = Intent.parseUri (url , Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    List<ResolveInfo> infos = null;
                    intent.setComponent(null);
                    intent.setSelector(null);
                    PackageManager packageManager = view.getContext().getPackageManager();
                    if (packageManager != null)
                        infos = packageManager.queryIntentActivities(intent, 0);
                    // An activity starts only if one matches, and true is returned either way. The
                    // cast needs the view's context to be an Activity; if it is not, the outer
                    // catch takes the error and default handling runs.
                    if (infos != null && !infos.isEmpty()) {
                        ((Activity)view.getContext()).startActivityIfNeeded(intent, -1);
                    }
                    return true;
                } catch (URISyntaxException e) {
                    // Print the error message to the console
                    e.printStackTrace();
                }
            }
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
