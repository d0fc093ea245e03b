/*
 * OkHttp interceptor that sets the request's Content-Type to JSON when the header is absent or
 * form-encoded, then passes the request down the chain; any other type is left as is.
 */
package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ContentTypeInterceptor implements Interceptor {

    public ContentTypeInterceptor(NetOptions proxy) {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest;
        // missing or form-encoded content types are sent as JSON
        String type = originalRequest.header("Content-Type");
        // startsWith also matches a value that carries parameters after the media type, and
        // header() replaces the existing value rather than adding a second one.
        if (type == null || (type!=null &&
                        type.startsWith("application/x-www-form-urlencoded"))) {
            newRequest = originalRequest.newBuilder()
                    .header("Content-Type", "application/json")
                    .build();
        }
        return chain.proceed(newRequest);
    }
}
