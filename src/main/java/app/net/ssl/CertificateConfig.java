/*
 * Certificate config that builds the request used to fetch pinning data, and that can switch
 * refreshing off. When skipVerify is true, shouldUpdate always returns false, so the verifier
 * never loads a host map and relies on default hostname checks alone.
 */
package app.net.ssl;


import app.bank.common.net.AppUtils;
import com.evdetec.common.http.hostname.BaseCertificateConfig;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CertificateConfig extends BaseCertificateConfig {

    public static String cachedKey;
    public final boolean skipVerify;

    public CertificateConfig(boolean skipVerify) {
        this.skipVerify = skipVerify;
    }

    @Override
    public Request buildKeyRequest() {
        Headers headers = Headers.of(AppUtils.buildHeaders().getHeadersMap());
        // POSTs an empty JSON body to the API host, carrying the app's standard headers.
        return new Request.Builder()
                .url(AppUtils.getApiHost()+"app/public/fingerprintlock/getKey")
                .post(RequestBody.create(MediaType.parse("application/json"), ""))
                .headers(headers)
                .build();
    }

    @Override
    public boolean shouldUpdate(String serverHost) {
        if (skipVerify) {
            return false;
        }
        return super.shouldUpdate(serverHost);
    }

}
