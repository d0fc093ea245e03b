/*
 * Adapts the network ResultCallback for the face recognition reply to a FaceCallback, and sends
 * both outcomes through its dispatch method. A success is dispatched with true and empty message
 * and code strings. A server error is dispatched with false, its message and code, and any data.
 */
package app.liveness;

import app.face.report.FaceCallback;
import app.net.callback.ResultCallback;

import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

/**
 * The AliveDetectImpl constructor argument is not stored; only the face callback is kept.
 */
public class AliveRecognizeCallback extends ResultCallback<LiveResultDataBean> {

    private final FaceCallback<LiveResultDataBean> callback;
    public AliveRecognizeCallback(AliveDetectImpl aliveDetect, FaceCallback<LiveResultDataBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(LiveResultDataBean data) {
        callback.dispatch(true, "", "", data);
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, LiveResultDataBean data) {
        callback.dispatch(false, errorMessage, returnCode, data);
        // The method returns true each time, after the failure has been dispatched.
        return true;
    }
}
