/*
 * A WebView that configures itself for hybrid pages in its constructor and forwards scroll changes
 * to an optional listener. It enables JavaScript, DOM storage, databases and an app cache in the
 * app's cache folder. Saved passwords and form data are turned off.
 */
package com.evdetec.common.web;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.toolbar.AppEnv;

public class EnhanceWebView extends WebView {

    public ScrollListener scrollListener;

    public EnhanceWebView(Context ctx) {
        super(ctx);
        WebSettings settings = getSettings();
        Context context = getContext();
        requestFocusFromTouch();
        if (Build.VERSION.SDK_INT == 19) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        // The cache mode is chosen once, at construction. When offline, cached copies are used
        // even if stale, and the network is tried only when nothing is cached. A later change in
        // connectivity does not switch the mode.
        if (AppUtils.isNetworkConnected(context)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //https 页面不加载 http 脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        // Together with the wide viewport, pages lay out at the width their viewport tag asks for
        // and open zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setNeedInitialFocus(true);
        // With multiple windows off, links asking for a new window load in this view.
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setEnableSmoothTransition(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // This flag is static, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(AppEnv.isDebugEnv());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // When the public scrollListener field is null, scrolls are simply not forwarded.
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
