/*
 * Stand-in for CameraView 1.x's Size (com.otaliastudios.cameraview.Size), which no registry serves at
 * 1.x (the served 2.x moved and renamed these). The camera is the device's, through
 * android.hardware.Camera; where there is none, the view reports an error to its listeners.
 */
package com.otaliastudios.cameraview;

/** A width and a height in pixels. */
public class Size {

    private final int width;

    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
