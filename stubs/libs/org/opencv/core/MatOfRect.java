/*
 * Stand-in for OpenCV's MatOfRect (org.opencv.core.MatOfRect); OpenCV ships only Android .so
 * files. Holds a list of rectangles.
 */
package org.opencv.core;

public class MatOfRect extends Mat {

    private Rect[] rects = new Rect[0];

    public void fromArray(Rect... rects) {
        this.rects = rects.clone();
    }

    public Rect[] toArray() {
        return rects.clone();
    }
}
