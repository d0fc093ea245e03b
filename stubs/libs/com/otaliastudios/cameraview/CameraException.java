/*
 * Stand-in for CameraView 1.x's CameraException (com.otaliastudios.cameraview.CameraException), which no registry serves at
 * 1.x (the served 2.x moved and renamed these). The camera is the device's, through
 * android.hardware.Camera; where there is none, the view reports an error to its listeners.
 */
package com.otaliastudios.cameraview;

/** A camera that could not be opened or failed while in use. */
public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }

    public CameraException(Throwable cause) {
        super(cause);
    }
}
