/*
 * Adapts the network ResultCallback for the flash rule reply to a FaceCallback. The
 * BrushRuleDataBean goes to onSuccess, and a server error goes to onError.
 */
package app.liveness;

import app.face.report.FaceCallback;
import app.net.callback.ResultCallback;

import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;

public class FlashRuleCallback extends ResultCallback<BrushRuleDataBean> {
    private final FaceCallback<BrushRuleDataBean> callback;
    public FlashRuleCallback(AliveDetectImpl aliveDetect, FaceCallback<BrushRuleDataBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BrushRuleDataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, BrushRuleDataBean data) {
        // The message is passed first and the return code second, in the order of this handler's
        // own parameters. The method returns true each time.
        callback.onError(errorMessage, returnCode);
        return true;
    }
}
