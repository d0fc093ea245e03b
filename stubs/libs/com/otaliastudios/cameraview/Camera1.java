/*
 * Stand-in for CameraView 1.x's Camera1 (com.otaliastudios.cameraview.Camera1), the controller
 * that drives the device camera through android.hardware.Camera, which no registry serves at 1.x
 * (the served 2.x moved and renamed these). It holds the camera that CameraView has open.
 */
package com.otaliastudios.cameraview;

import android.hardware.Camera;

/** Controller of a CameraView; mCamera is the open camera, or null while it is stopped. */
public class Camera1 {

    public Camera mCamera;
}
