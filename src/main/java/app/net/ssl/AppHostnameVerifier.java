/*
 * Hostname verifier that adds certificate pinning on top of the platform's default check. When the
 * config asks, it refreshes a map from host to pins. It then finds pins for the host by exact name
 * or by wildcard. It accepts only when some certificate in the peer chain has a SHA-256
 * fingerprint in that list and the default verifier also accepts. With no config, an empty map or
 * no pins for the host, only the default verifier decides.
 */
package app.net.ssl;

import app.log.AppLog;

import com.evdetec.common.http.hostname.BaseCertificateConfig;

import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okio.ByteString;

public class AppHostnameVerifier implements HostnameVerifier {

    public final CertConfig config;
    /**
     * Maps a host name or a "*."-prefixed pattern to hex SHA-256 fingerprints; it is volatile so a
     * refresh made on one thread is visible to others.
     */
    public volatile Map<String, List<String>> hostCertificates;

    public AppHostnameVerifier(CertConfig config) {
        this.config = config;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {

        if (config == null) {
            AppLog.logInfoTagged("AppHostnameVerifier", "Hostname verify is closed");
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        } else if (((CertificateConfig) config).shouldUpdate(s)) {

            // Only one thread at a time refreshes the map, and shouldUpdate is checked again in
            // case another thread refreshed it while this one waited.
            synchronized (AppHostnameVerifier.class) {
                if (((CertificateConfig) config).shouldUpdate(s)) {
                    hostCertificates = ((BaseCertificateConfig) config).getHostCertificates();
                }
            }
        }


        if (hostCertificates == null || hostCertificates.isEmpty()) {
            AppLog.logWarningTagged("AppHostnameVerifier", "Has not certificates config info.");
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }

        List<String> certificates = null;
        if (hostCertificates.containsKey(s)) {
            certificates = hostCertificates.get(s);
        } else {
            // The loop does not stop at the first hit, so when several wildcards match, the last
            // one iterated wins. For "*.example.com" the suffix is ".example.com", which matches
            // "a.example.com" but not "example.com".
            for (Map.Entry<String, List<String>> entry : hostCertificates.entrySet()) {
                String key = entry.getKey();
                // wildcard entries match on the domain suffix
                if (key.startsWith("*.") && s.endsWith(key.substring(1))) {
                    certificates = entry.getValue();
                }
            }
        }

        if (certificates == null || certificates.isEmpty()) {
            AppLog.logWarningTagged("AppHostnameVerifier", "Don't verify host:" + s);
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }

        try {
            Certificate[] peerCertificates = sslSession.getPeerCertificates();
            for (int i = 0; i < peerCertificates.length; i++) {
                Certificate peerCertificate = peerCertificates[i];
                for (int j = 0; j < certificates.size(); j++) {
                    // Fingerprints are compared without regard to case. The first match ends the
                    // search whether or not the default check passes.
                    if (certificates.get(j) != null && certificates.get(j).equalsIgnoreCase(ByteString.of(peerCertificate.getEncoded()).sha256().hex())) {
                        if (HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)) {
                            AppLog.logWarningTagged("AppHostnameVerifier", "Host verify succeed:" + s);
                            return true;
                        }
                        AppLog.logInfoTagged("AppHostnameVerifier", "Host verify failed:" + s);
                        return false;
                    }
                }
            }
        } catch (Throwable throwable) {
            // An exception while reading the peer certificates falls through to rejection.
            throwable.printStackTrace();
        }
        AppLog.logInfoTagged("AppHostnameVerifier", "Host verify failed:" + s);
        return false;
    }
}
