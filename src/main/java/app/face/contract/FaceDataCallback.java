package app.face.contract;

import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

/**
 * Outcome of a liveness check, from AliveDetectActivity.handleResult. Each method does nothing
 * unless the caller overrides it.
 */
public class FaceDataCallback {

    public void onSuccess(LiveResultDataBean result) {
    }

    public void onFailure(LiveResultDataBean result) {
    }

    /**
     * The server refused further attempts for now.
     */
    public void onTooManyTimes(LiveResultDataBean result) {
    }
}
