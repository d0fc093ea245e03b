/*
 * Stand-in for CameraView 1.x's CameraListener (com.otaliastudios.cameraview.CameraListener), which no registry serves at
 * 1.x (the served 2.x moved and renamed these). The camera is the device's, through
 * android.hardware.Camera; where there is none, the view reports an error to its listeners.
 */
package com.otaliastudios.cameraview;

/** Camera events; each does nothing unless overridden. */
public abstract class CameraListener {

    public void onCameraError(CameraException exception) {
    }

    /** A picture taken by capturePicture, as JPEG bytes. */
    public void onPictureTaken(byte[] jpeg) {
    }
}
