package com.app.http.request;

import app.bank.common.net.AppUtils;
import app.http.HttpClient;

import com.evdetec.common.util.json.JsonUtil;
import com.melsaria.http.exception.HttpException;
import com.melsaria.http.model.HttpHeaders;
import com.melsaria.http.model.HttpRequestParams;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import lib.http.callback.entity.EntityResponseCallback;
import lib.http.callback.entity.EntityTypeToken;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request to one path of the API host: its parameters and headers, sent through the app's
 * OkHttp client; the answer is parsed with the app's Gson and delivered on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    public final String url;
    public HttpRequestParams params = new HttpRequestParams();
    public final HttpHeaders headers = new HttpHeaders();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R params(Map<String, ?> values) {
        params.put(values);
        return (R) this;
    }

    public String getMapiUrl() {
        return url;
    }

    /**
     * The body of the request, built from its parameters when it is sent.
     */
    protected abstract RequestBody buildBody();

    /**
     * The path joined to the API host of the current environment (AppConfig).
     */
    protected String getFullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String host = AppUtils.getApiHost();
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        if (!host.endsWith("/") && !url.startsWith("/")) {
            return host + "/" + url;
        }
        return host + url;
    }

    protected Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(getFullUrl()).post(buildBody());
        HttpClient client = HttpClient.getInstance();
        addHeaders(builder, client.httpConfig);
        addHeaders(builder, HttpClient.getSession().headers);
        addHeaders(builder, headers);
        return builder.build();
    }

    private static void addHeaders(Request.Builder builder, HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.getHeadersMap().entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Sends the request and parses the answer into type.
     */
    protected <E> E call(Type type) throws IOException, HttpException {
        try (Response response = HttpClient.getInstance().getClient().newCall(buildRequest()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(String.valueOf(response.code()), response.message(), null);
            }
            E result = JsonUtil.fromJsonToBean(body.string(), type);
            if (result == null) {
                throw new HttpException(HttpException.CODE_PARSE, "empty answer", null);
            }
            return result;
        }
    }

    /**
     * Sends the request on an I/O thread; the callback hears of it on the main thread.
     * forced: always asked of the server (no answer is kept here, so every request is).
     */
    public <E extends com.melsaria.http.model.IApiResult<T>, T> Disposable enqueueInternal(
            final EntityResponseCallback<E, T> callback, boolean forced) {
        return send(callback, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Sends the request on the calling thread; the callback hears of it there, before this returns.
     */
    public <E extends com.melsaria.http.model.IApiResult<T>, T> Disposable executeInternal(
            final EntityResponseCallback<E, T> callback) {
        return send(callback, Schedulers.trampoline(), Schedulers.trampoline());
    }

    private <E extends com.melsaria.http.model.IApiResult<T>, T> Disposable send(
            final EntityResponseCallback<E, T> callback, Scheduler sendOn, Scheduler deliverOn) {
        final Type type = callback.getType();
        return Observable.fromCallable(() -> this.<E>call(type))
                .subscribeOn(sendOn)
                .observeOn(deliverOn)
                .subscribe(callback::onResponse,
                        e -> {
                            callback.onError(HttpException.handleException(e));
                            callback.onComplete();
                        },
                        callback::onComplete,
                        d -> callback.onStart());
    }

    /**
     * The answer as an observable of the token's type, emitted on the main thread.
     */
    public <E> Observable<E> createObservable(EntityTypeToken<?, ?> token, boolean forced) {
        final Type type = token.getType();
        return Observable.fromCallable(() -> this.<E>call(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
