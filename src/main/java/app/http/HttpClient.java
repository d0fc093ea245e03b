package app.http;

import android.app.Application;

import app.bank.common.net.AppUtils;
import app.config.AppConfig;
import app.http.config.ClientConfig;
import app.http.config.HttpSession;
import app.http.request.RequestBuilder;
import app.net.ContentTypeInterceptor;
import app.net.LoggingInterceptor;
import app.net.NetOptions;
import app.net.RequestFactory;
import app.net.sign.SignInterceptor;

import com.melsaria.http.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import lib.http.request.RequestFactoryApi;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: makes requests for API paths (request) and sends them through one OkHttp
 * client with the app's interceptors (content type, sign, those added, and logging outside
 * release) and common headers (httpConfig, the session's headers).
 */
public class HttpClient {

    private static volatile HttpClient instance;
    private static final HttpSession session = new HttpSession();

    public RequestFactoryApi requests = new RequestFactory();
    public HttpHeaders httpConfig = new HttpHeaders();
    public final NetOptions options = new NetOptions();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> addedInterceptors = new ArrayList<>();
    private OkHttpClient client;

    public HttpClient() {
        interceptors.add(new ContentTypeInterceptor(options));
        interceptors.add(new SignInterceptor());
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the common headers of every request and returns the request settings to fill in.
     */
    public static RequestBuilder.Config init(Application application) {
        HttpClient client = getInstance();
        client.httpConfig.put(AppUtils.buildHeaders());
        return RequestBuilder.config;
    }

    /**
     * A JSON request to path, relative to the API host.
     */
    public static RequestBuilder request(String path) {
        return getInstance().requests.createJsonRequest(path);
    }

    public static HttpSession getSession() {
        return session;
    }

    public synchronized HttpClient addInterceptor(Interceptor interceptor) {
        addedInterceptors.add(interceptor);
        client = null;
        return this;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            ClientConfig.Factory factory = RequestBuilder.config.connectionFactory;
            OkHttpClient.Builder builder = factory != null ? factory.newBuilder()
                    : new ClientConfig.Factory(new ClientConfig.Options()).newBuilder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            for (Interceptor interceptor : addedInterceptors) {
                builder.addInterceptor(interceptor);
            }
            if (AppConfig.isDebug()) {
                builder.addInterceptor(new LoggingInterceptor(options));
            }
            client = builder.build();
        }
        return client;
    }
}
