/*
 * Memberless marker type that AppHostnameVerifier takes as its config.
 */
package app.net.ssl;

public interface CertConfig {
}
