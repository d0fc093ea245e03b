/*
 * Interceptor that logs the request URL, method and headers under the "test" tag, then after the
 * call logs the full response body and returns the response unchanged.
 */
package app.net;

import android.util.Log;

import app.http.util.HttpCharsets;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {


    public LoggingInterceptor(NetOptions proxy) {

    }

    @Override public Response intercept(Chain chain) throws IOException {
        Log.i("test","------------start-------------");
        Request request = chain.request();
        Log.i("test","Url:"+request.url().toString());
        Log.i("test","method:"+request.method());
        Log.i("test","Headers>>>:");
        Log.i("test",request.headers().toString());
        Log.i("test","------------request end-------------");
        Response response = chain.proceed(request);
        BufferedSource source = response.body().source();
        // Requesting Long.MAX_VALUE bytes buffers the whole body; reading from a clone leaves the
        // original buffer unread, so later code can still consume the body.
        source.request(Long.MAX_VALUE);
        Buffer responseBuffer = source.buffer();
        Log.i("test",responseBuffer.clone().readString(HttpCharsets.DEFAULT_CHARSET));
        Log.i("test","------------end-------------");
        return response;
    }
}
