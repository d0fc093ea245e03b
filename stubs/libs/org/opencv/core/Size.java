/*
 * Stand-in for OpenCV's Size (org.opencv.core.Size); OpenCV ships only Android .so files.
 */
package org.opencv.core;

public class Size {
    public double width;
    public double height;

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Size() {
        this(0, 0);
    }
}
