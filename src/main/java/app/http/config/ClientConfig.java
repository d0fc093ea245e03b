package app.http.config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Settings of the OkHttp client the app's requests go out through.
 */
public class ClientConfig {

    /**
     * Timeouts in milliseconds; 0 keeps OkHttp's default.
     */
    public static class Options {
        public int readTimeout;
        public int connectTimeout;
    }

    /**
     * Makes client builders with the given options.
     */
    public static class Factory {
        public final Options options;

        public Factory(Options options) {
            this.options = options;
        }

        public OkHttpClient.Builder newBuilder() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (options.readTimeout > 0) {
                builder.readTimeout(options.readTimeout, TimeUnit.MILLISECONDS);
            }
            if (options.connectTimeout > 0) {
                builder.connectTimeout(options.connectTimeout, TimeUnit.MILLISECONDS);
            }
            return builder;
        }
    }
}
