/*
 * Shows a web page in a full-screen activity. Callers pass the address, the title and an optional
 * right-hand toolbar link as intent extras, through the static start methods or the
 * "/common/html5" route. initViews builds an EnhanceWebView, attaches the progress and navigation
 * clients, syncs cookies, extends the user agent, exposes the JavaScript bridge and loads the
 * page. Bus events reload the page or close the activity. Back steps through the page history
 * before closing, and onDestroy tears the WebView down.
 */
package com.evdetec.common.web;

import com.framework.common.web.config.WebConfig;
import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.R;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.model.BaseBean;
import app.model.BaseModel;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.web.CustomWebChromeClient;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.log.AppLog;

@Route(path = "/common/html5")
public class WebActivity extends BaseAppActivity {
    @Autowired(name = "webUrl")
    public String url;

    @Autowired(name = "webTitle")
    public String title;

    @Autowired(name = "webRight")
    public String rightText;

    @Autowired(name = "webRightUrl")
    public String rightUrl;

    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;

    public WebView webView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets these starters be called with a non-activity context.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", title);
        context.startActivity(intent);
    }

    /**
     * Opens the page with the given settings; they travel with the intent as "webConfig".
     */
    public static void start(Context context, String url, String title, WebConfig config) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", title);
        intent.putExtra("webConfig", config);
        context.startActivity(intent);
    }

    /**
     * No title is passed, so the toolbar falls back to the page's own title.
     */
    public static void startWithRight(Context context, String url, String rightText, String rightUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("webUrl", url);
        intent.putExtra("webRight", rightText);
        intent.putExtra("webRightUrl", rightUrl);
        context.startActivity(intent);
    }

    public CustomWebChromeClient chromeClient = new CustomWebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar stays visible while loading and hides at 100; for example, 40 shows it at 40
            // and 100 removes it.
            if (newProgress < 100) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            // An explicit title from the intent wins; the page's title is used only when that one
            // is null or empty.
            setTitle(TextUtils.isEmpty(title) ? s : title);
            AppLog.logWarning("onReceivedTitle" + s);
        }
    };

    /**
     * Forwards every client event to the activity's overridable hooks below.
     */
    public BybWebViewClient webViewClient = new BybWebViewClient(new BybWebViewClient.WebViewCallback() {
        @Override
        public void onErrorPage() {
            WebActivity.this.onErrorPage();
        }

        @Override
        public void onUrlLoading() {
            WebActivity.this.onUrlLoading();
        }

        @Override
        public void onPageFinished(String url) {
            WebActivity.this.onPageFinished(url);
        }

        @Override
        public void onPageStarted() {
            WebActivity.this.onPageStarted();
        }
    });


    @Override
    public void onBindPresenter(ToolbarStyle toolbar) {
        ToolbarStyler t = (ToolbarStyler) toolbar;
        // The right button is built only when the "webRight" extra is non-empty, and its address
        // is read only in that case.
        rightText = getIntent().getStringExtra("webRight");
        if (!TextUtils.isEmpty(rightText)) {
            rightUrl = getIntent().getStringExtra("webRightUrl");
            t.inflateRightContainer(R.layout.common_layout_web_right);
            ((TextView)t.customView).setText(rightText);
            t.customView.setOnClickListener(this::onRightClick);
        }
    }

    /**
     * These hooks are empty and are called from webViewClient; subclasses override them to react
     * to errors, link clicks and page loads.
     */
    public void onErrorPage(){}
    public void onUrlLoading(){}
    public void onPageFinished(String url){}
    public void onPageStarted() {}

    @Override
    public void initViews(View view) {
        Intent intent = getIntent();
        url = intent.getStringExtra("webUrl");
        title = intent.getStringExtra("webTitle");

        // Creating the WebView can throw when the system WebView is unusable. The activity then
        // shows a message and closes, leaving webView null.
        try {
            webView = new EnhanceWebView(this);
        } catch (Throwable e) {
            ToastUtils.show("The system WebView crushed.");
            ToastUtils.reportException(e);
            finish();
            return;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        ViewGroup controlWeb = findViewById(R.id.llBaseWebContainer);
        // Index 0 places the WebView first in the container, so any other children draw above it.
        controlWeb.addView(webView, 0);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // A fixed text zoom of 100 keeps pages from scaling with the system font size.
        webView.getSettings().setTextZoom(100);
        // Cookies are synced before the first load, so the first request already carries them.
        AppUtils.syncWebCookies(this, url, AppUtils.buildQueryParams());

        String ua = webView.getSettings().getUserAgentString();
        // Appends " byb/" and the app's version name to the default agent string sent with each
        // request.
        ua = ua + " byb/" + AppUtils.getVersionName(this);
        webView.getSettings().setUserAgentString(ua);

        // The bridge is added before loadUrl, so the page's scripts can call BYBInterface from the
        // first load.
        webView.addJavascriptInterface(new ByBJsNativeInterface(webView), "BYBInterface");
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        // A BaseModel event re-syncs cookies and reloads the page; any BaseBean event closes the
        // activity.
        RxRequest<BaseModel> rx = RxBus.ofType(BaseModel.class);
        rx.bindActivity(this);
        rx.subscribe(this::onRefreshEvent);
        RxRequest<BaseBean> rxBean = RxBus.ofType(BaseBean.class);
        rxBean.bindActivity(this);
        rxBean.subscribe(bean -> finish());
    }

    @SensorsDataInstrumented
    public void onRightClick(View v) {
        // Opens the right-hand link as a new page with an empty title, so that page shows its own
        // title.
        start(getBaseContext(), rightUrl, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onRefreshEvent(BaseModel event) throws Exception {
        AppUtils.syncWebCookies(this, url, AppUtils.buildQueryParams());
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // When WebView creation failed, the field is null and back does nothing.
        if (webView == null) {
            return;
        }
        try {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                WebView w = webView;
                if (w != null) {
                    // Calls the page's bnc_native_closeWeb handler; the shared main handler is
                    // created on first use. Even with zero delay, the call runs only after this
                    // back press has started finishing the activity.
                    Runnable runnable = () -> AppUtils.callJavascript("bnc_native_closeWeb", w);
                    if (AppUtils.mainHandler == null) {
                        AppUtils.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    AppUtils.mainHandler.postDelayed(runnable, 0L);
                }
                super.onBackPressed();
            }
        } catch (Throwable t) {
            // Any failure while going back still closes the activity.
            t.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            // Teardown runs in a fixed order: stop loading, swap in an empty page, drop the
            // clients and history, detach the view from its parent, and only then destroy it.
            // Clearing the field afterwards lets later calls see null.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers and resumeTimers act on the JavaScript timers of every WebView in the
        // process.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_web;
    }
}
