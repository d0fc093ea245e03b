/*
 * Receives successful, non-empty data from ResultCallback and ResultSubscriber.
 */
package app.net.callback;

public interface ResultHandler<T> {

    public void deliver(T data);
}
