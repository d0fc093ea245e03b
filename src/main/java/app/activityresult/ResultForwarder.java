/*
 * Forwards an activity result to AliveDetectActivity.handleResult with the target's host; the
 * target must be an AliveDetectActivity.DetectResultTarget or the cast throws ClassCastException.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;

import io.zalvevo.base.dalvaren.AliveDetectActivity;

/**
 * 处理回调
 */
public final class ResultForwarder implements ActivityResultRequester.ActivityResultCallback {

    public final ResultTarget target;


    /**
     * Simple wrapper for activity result target.
     */
    public ResultForwarder(ResultTarget target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Every outcome is handed to the face detection screen
        if (resultCode == Activity.RESULT_OK) {
            AliveDetectActivity.handleResult(((AliveDetectActivity.DetectResultTarget) target).host, resultCode, data);
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            // RESULT_CANCELED here equals resultCode, so this call matches the other two.
            AliveDetectActivity.handleResult(((AliveDetectActivity.DetectResultTarget) target).host, Activity.RESULT_CANCELED, data);
            return;
        }
        // Any other code, such as a custom one set by the finished activity, is forwarded
        // unchanged.
        AliveDetectActivity.handleResult(((AliveDetectActivity.DetectResultTarget) target).host, resultCode, data);
    }
}
