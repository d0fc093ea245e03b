/*
 * Stand-in for CameraView 1.x's Frame (com.otaliastudios.cameraview.Frame), which no registry serves at
 * 1.x (the served 2.x moved and renamed these). The camera is the device's, through
 * android.hardware.Camera; where there is none, the view reports an error to its listeners.
 */
package com.otaliastudios.cameraview;

/** One preview frame: its bytes, the turn that shows it upright, its size and image format. */
public class Frame {

    private final byte[] data;

    private final int rotation;

    private final Size size;

    private final int format;

    public Frame(byte[] data, int rotation, Size size, int format) {
        this.data = data;
        this.rotation = rotation;
        this.size = size;
        this.format = format;
    }

    public byte[] getData() {
        return data;
    }

    public int getRotation() {
        return rotation;
    }

    public Size getSize() {
        return size;
    }

    public int getFormat() {
        return format;
    }
}
