/*
 * Bridges page JavaScript to native actions. WebActivity registers an instance under the name
 * "BYBInterface", and the page calls byb_js_commonRouter or byb_js_copy with a JSON string. Each
 * call parses that string into a WebJsBean, parses the bean's nested JSON into a map, and reads
 * one string key from it. Each method catches its own failures and reports them, so no exception
 * reaches the JavaScript caller.
 */
package com.evdetec.common.web;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.melsaria.common.base.activity.ActivityManager;
import com.evdetec.common.R;
import com.evdetec.common.bean.WebJsBean;
import com.evdetec.common.util.json.JsonUtil;

import app.log.AppLog;

import java.util.Map;

import timber.log.Timber;

@Keep
public class ByBJsNativeInterface {

    public WebView mWebView;

    public ByBJsNativeInterface(WebView mWebView) {
        this.mWebView = mWebView;
    }

    private WebJsBean parseJs(String value) {
        WebJsBean bean = JsonUtil.fromJsonToBean(value, WebJsBean.class);
        return bean;
    }

    /**
     * The parse has two levels: the outer JSON becomes a WebJsBean, and its getJson() text is
     * parsed again into a map. The result is null when that map is null or lacks the key. A null
     * bean or a non-string value throws, and the callers catch that.
     */
    private String getJsonForKey(String value, String key) {
        WebJsBean bean = parseJs(value);
        Map map = JsonUtil.fromJsonToMap(bean.getJson());
        if (map == null)
            return null;
        return (String) map.get(key);
    }

    @JavascriptInterface
    public void byb_js_commonRouter(String value) {
        try {
            String url = getJsonForKey(value, "nativeUrl");
            if (!TextUtils.isEmpty(url)) {
                // Only a page of the bank's own web host opens routes and links; the page's address
                // is read on the WebView's thread.
                mWebView.post(() -> {
                    if (AppUtils.isWebHostUrl(mWebView.getUrl())) {
                        AppUtils.openUrl(mWebView.getContext(), url);
                    }
                });
            }
        } catch (Throwable e) {
            ToastUtils.reportException(e);
            // reportException runs for every failure, but the Timber log and the dispatched error
            // happen only when AppLog.enabled is set.
            if (AppLog.enabled) {
                Timber.e(e, "exception", new Object[0]);
                AppLog.dispatchError("", e);
            }
        }
    }

    @JavascriptInterface
    public void byb_js_copy(String value) {
        try {
            AppLog.logWarningTagged("ByBJsNativeInterface", "copy:" + value);
            String copy = getJsonForKey(value, "content");
            AppUtils.copyToClipboard(ActivityManager.getInstance().getTopActivity(), copy);
            ToastUtils.show(R.string.common_copy_success);
        } catch (Throwable e) {
            ToastUtils.reportException(e);
            if (AppLog.enabled) {
                Timber.e(e, "exception", new Object[0]);
                AppLog.dispatchError("", e);
            }
        }
    }


}
