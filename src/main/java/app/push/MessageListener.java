/*
 * Callback that receives a push message of type T.
 */
package app.push;

public interface MessageListener<T extends PushMessage> {
    void onMessage(T message);
}
