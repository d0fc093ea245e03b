package face.brush.alive.core;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;

import app.log.AppLog;
import io.zalvevo.base.dalvaren.AliveDetectActivity;

/**
 * Camera events of the liveness screen: a camera that fails ends the screen with the status it
 * was in and the camera's message.
 */
public class CameraStateListener extends CameraListener {
    public final AliveDetectActivity activity;

    public CameraStateListener(AliveDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraError(@NonNull CameraException exception) {
        AppLog.logError("camera error", exception);
        activity.finishWithResult(activity.getStatus(), null, exception.getMessage());
    }
}
