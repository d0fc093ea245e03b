/*
 * Stand-in for OpenCV's CvType (org.opencv.core.CvType); OpenCV ships only Android .so files.
 */
package org.opencv.core;

public final class CvType {
    /** 8-bit unsigned, one channel (a gray image). */
    public static final int CV_8UC1 = 0;
}
