/*
 * Runs the given action when the request succeeds, and skips it if the action is null. Empty and
 * error outcomes are not overridden, so they keep ResultCallback's behavior.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

public class RunnableCallback extends ResultCallback<String> {
    private final Runnable action;

    public RunnableCallback(AuthStatusViewModel viewModel, Runnable action) {
        this.action = action;
    }

    @Override
    public void onSuccess(String data) {
        if (action != null) {
            action.run();
        }
    }
}
