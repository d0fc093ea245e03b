/*
 * Decides, given an API version string, whether a push message is accepted.
 */
package app.push;

public interface MessageFilter<T extends PushMessage> {
    boolean accept(String apiVer, T message);
}
