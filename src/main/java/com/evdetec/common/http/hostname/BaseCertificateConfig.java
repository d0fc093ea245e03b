package com.evdetec.common.http.hostname;

import com.evdetec.common.http.BYBApiResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ssl.CertConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads the certificate fingerprints of each host from the server, through the request the
 * subclass builds. They are loaded once; a failed load is tried again on the next check.
 */
public abstract class BaseCertificateConfig implements CertConfig {

    public volatile Map<String, List<String>> hostCertificates;

    /** The request that fetches the hosts and their fingerprints. */
    public abstract Request buildKeyRequest();

    /** True while no fingerprints have been loaded yet. */
    public boolean shouldUpdate(String serverHost) {
        return hostCertificates == null;
    }

    /**
     * Runs the key request on the calling thread and maps each host to its fingerprints. Returns
     * null when the request fails or the server answers with an error.
     */
    public Map<String, List<String>> getHostCertificates() {
        // A plain client, so this request does not pass through the verifier that asks for it.
        OkHttpClient client = new OkHttpClient();
        try (Response response = client.newCall(buildKeyRequest()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            Type type = new TypeToken<BYBApiResult<List<CerConfig>>>() { }.getType();
            BYBApiResult<List<CerConfig>> result = new Gson().fromJson(body.string(), type);
            if (result == null || !BYBApiResult.SUCCESCODE.equals(result.code) || result.data == null) {
                return null;
            }
            Map<String, List<String>> certificates = new HashMap<>();
            for (CerConfig config : result.data) {
                if (config != null && config.host != null) {
                    certificates.put(config.host, config.cetificatePrints);
                }
            }
            hostCertificates = certificates;
            return certificates;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
