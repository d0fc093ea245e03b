package app.dalvaren.presenter;

import app.log.AppLog;

import io.reactivex.functions.Consumer;

/**
 * A detector that fails to load only leaves a log line; the screen stays as it is.
 */
public final class IgnoringErrorConsumer implements Consumer<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        AppLog.logError("face detector not loaded", throwable);
    }
}
