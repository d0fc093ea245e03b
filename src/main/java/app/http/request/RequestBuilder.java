package app.http.request;

import app.http.callback.ResponseCallback;
import app.http.config.ClientConfig;

import com.evdetec.common.util.json.JsonUtil;
import com.melsaria.http.model.RequestMethodModel;
import com.melsaria.http.request.BaseBodyRequest;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;
import lib.http.callback.entity.EntityTypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request built by HttpClient: parameters (params) or a JSON body (body), then enqueue with a
 * callback or asObservable. POST_JSON sends the parameters as one JSON object, POST as a form.
 */
public abstract class RequestBuilder extends BaseBodyRequest<RequestBuilder> {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static final Config config = new Config();

    public final RequestMethodModel methodModel;
    /** A body given as JSON text; sent instead of the parameters when isJsonBody is set. */
    public String jsonBody;
    public boolean isJsonBody;
    /** The face-check session the request belongs to, if any. */
    public Object session;
    /** The cache mode asked for; no answers are kept on this client, so each request goes out. */
    public int requestMode;

    public RequestBuilder(String mapiUrl, RequestMethodModel methodModel) {
        super(mapiUrl);
        this.methodModel = methodModel;
    }

    /**
     * The JSON body: a String is taken as JSON text, any other bean is written with the app's Gson.
     */
    public RequestBuilder body(Object body) {
        jsonBody = body instanceof String ? (String) body : JsonUtil.toJson(body);
        isJsonBody = true;
        return this;
    }

    public abstract <T> Observable<T> asObservable(Type type);

    /**
     * The answer entity, typed for callers that read the envelope (success, errMsg) themselves.
     */
    public Observable toObservable(Type type) {
        return createObservable(new EntityTypeToken<BaseEntity<Object>, Object>(type) {
        }, false);
    }

    public abstract <T> Disposable enqueue(ResponseCallback<T> callback);

    public abstract <T> Disposable enqueueForced(ResponseCallback<T> callback);

    /**
     * Sends the request on the calling thread, which must not be the main thread; the callback
     * has heard of the answer when this returns.
     */
    public abstract <T> Disposable executeSync(ResponseCallback<T> callback);

    /**
     * With a JSON body the parameters go in the URL's query.
     */
    @Override
    protected String getFullUrl() {
        if (!isJsonBody) {
            return super.getFullUrl();
        }
        HttpUrl.Builder url = HttpUrl.get(super.getFullUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return url.build().toString();
    }

    @Override
    protected RequestBody buildBody() {
        if (isJsonBody) {
            return RequestBody.create(JSON, jsonBody == null ? "{}" : jsonBody);
        }
        if (methodModel == RequestMethodModel.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }
        return RequestBody.create(JSON, JsonUtil.toJson(params.urlParamsMap));
    }

    /**
     * Settings shared by all requests: the factory of the OkHttp client they go out through.
     */
    public static class Config {
        public ClientConfig.Factory connectionFactory;
    }
}
