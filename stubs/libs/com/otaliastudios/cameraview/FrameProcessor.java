/*
 * Stand-in for CameraView 1.x's FrameProcessor (com.otaliastudios.cameraview.FrameProcessor), which no registry serves at
 * 1.x (the served 2.x moved and renamed these). The camera is the device's, through
 * android.hardware.Camera; where there is none, the view reports an error to its listeners.
 */
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

/** Receives every preview frame while it is added to the view. */
public interface FrameProcessor {

    void process(@NonNull Frame frame);
}
