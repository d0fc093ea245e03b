package app.feature.home.message.viewmodel;

import app.log.AppLog;
import app.message.viewmodel.MessageViewModel;
import app.net.callback.ResultCallback;

/**
 * Result of reporting a message click from the message centre. The page does not wait for it, so
 * both outcomes are only logged.
 */
public class PushReportListener extends ResultCallback<Void> {
    public final MessageViewModel viewModel;

    public PushReportListener(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Void result) {
        AppLog.logWarningTagged("Push", "Message click reported");
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Void data) {
        AppLog.logWarningTagged("Push", "Message click report failed: " + code);
        return true;
    }
}
