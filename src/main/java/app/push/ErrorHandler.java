/*
 * Callback that receives a Throwable reported by its caller.
 */
package app.push;

public interface ErrorHandler {
    void onError(Throwable t);
}
