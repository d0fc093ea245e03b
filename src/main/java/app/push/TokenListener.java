/*
 * Receives the registration token when PushManager delivers it.
 */
package app.push;

public interface TokenListener {
    void onToken(String token);
}
