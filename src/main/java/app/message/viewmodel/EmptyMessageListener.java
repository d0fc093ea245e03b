/*
 * Result callback that does nothing on success, ignores its view model argument and answers true
 * to shouldIgnoreError for every error.
 */
package app.message.viewmodel;

import app.net.callback.ResultCallback;

public class EmptyMessageListener extends ResultCallback {

    public EmptyMessageListener(MessageViewModel viewModel) { }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object obj) {
        return true;
    }
}
