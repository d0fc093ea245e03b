package app.handler;

/**
 * The network layer's hook for user-facing messages, set into NetConfig.Global at start-up.
 */
public class ToastHandler {
}
