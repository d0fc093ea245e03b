/*
 * Sends one push event report to the push report endpoint, carrying the event id, report type,
 * passthrough value and the current time in milliseconds.
 */
package app.push2;

import framework.mvvm.core.BaseModel;

import core.util.AppContext;
import android.text.TextUtils;


import lib.http.callback.BaseResponseCallback;
import app.http.request.RequestBuilder;

import io.reactivex.disposables.Disposable;

public class PushReporter extends BaseModel {

    public void reportPushEvent(String id, int reportType, String reportPassthrough, boolean autoDispose, BaseResponseCallback<Void> callback) {
        // A null or empty id sends nothing, and the callback is never called.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestBuilder builder = AppContext.request("/capi/push/option/push/report/v2");
        builder.params.put("id", id);
        // appId and channel are fixed at 1 on every report.
        builder.params.put("appId", 1);
        builder.params.put("reportType", reportType);
        builder.params.put("reportPassthrough", reportPassthrough);
        builder.params.put("channel", 1);
        builder.params.put("eventTime", System.currentTimeMillis());
        Disposable disposable = builder.enqueue(callback);
        // With autoDispose the request is passed to BaseModel's addRequest; otherwise the returned
        // Disposable is dropped and the request is not tracked here.
        if (autoDispose) {
            addRequest(disposable);
        }
    }
}
