/*
 * Stand-in for CameraView 1.x's SizeSelector (com.otaliastudios.cameraview.SizeSelector), which no registry serves at
 * 1.x (the served 2.x moved and renamed these). The camera is the device's, through
 * android.hardware.Camera; where there is none, the view reports an error to its listeners.
 */
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

import java.util.List;

/** Orders the sizes the camera offers, best first. */
public interface SizeSelector {

    @NonNull
    List<Size> select(@NonNull List<Size> source);
}
