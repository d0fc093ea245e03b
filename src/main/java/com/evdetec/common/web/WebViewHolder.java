/*
 * Holds a WebView and its progress bar for a view-model screen and passes lifecycle events on to
 * them. Pause and resume reach both the view and the process-wide JavaScript timers, and destroy
 * tears the view down.
 */
package com.evdetec.common.web;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zalvevo.silvrrbase.mvvm.BaseViewHolder;

import app.web.holder.SingletonHolder;
import app.mvvm.web.model.WebViewModel;
import com.evdetec.common.R;

public class WebViewHolder extends BaseViewHolder<WebViewModel, WebActivity, Object> {
    public WebView webView;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;

    @Override
    public void onDestroy() {
        // Uses the same teardown order as WebActivity.onDestroy: empty the page and detach the
        // view before destroying it, then clear the field.
        if (webView != null) {
            webView.stopLoading();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, "", "text/html", "utf-8", null);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.setTag(null);
            webView.clearHistory();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Creates the shared SingletonHolder on first use with double-checked locking.
        if (SingletonHolder.instance == null) {
            synchronized (SingletonHolder.class) {
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new SingletonHolder();
                }
            }
        }
        // waits for any thread currently holding the shared holder's lock
        synchronized (SingletonHolder.instance) {}
    }

    @Override
    public void onPause() {
        // onPause stops this view's own activity, while pauseTimers affects every WebView in the
        // process.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }
}
