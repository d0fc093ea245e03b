package io.zalvevo.base.dalvaren;

/**
 * Applies a status to dalvaRenView. updateBrushState runs it on the UI thread.
 */
public class StatusRunnable implements Runnable {
    private final AliveDetectActivity activity;
    private final int status;

    public StatusRunnable(AliveDetectActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.dalvaRenView.handleStatus(status);
    }
}
