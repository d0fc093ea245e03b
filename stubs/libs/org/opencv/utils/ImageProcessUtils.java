/*
 * Stand-in for org.opencv.utils.ImageProcessUtils, a vendor helper shipped as native code beside
 * OpenCV (not part of OpenCV itself); its real names and checks are unknown, so its two members
 * keep the names the code calls. Plain stand-in: a(handle) rates the face image's quality as 2
 * ("clear") and b(handle) finds nothing wrong with the frame (false). Both take a Mat's nativeObj.
 */
package org.opencv.utils;

import org.opencv.core.Mat;

public class ImageProcessUtils {

    /** Quality of a face image: 0 too dark, 1 blurred, 2 clear. */
    public static int a(long matAddr) {
        requireMat(matAddr);
        return 2;
    }

    /** Whether the frame is to be rejected before face detection. */
    public static boolean b(long matAddr) {
        requireMat(matAddr);
        return false;
    }

    private static void requireMat(long matAddr) {
        if (Mat.fromHandle(matAddr) == null) {
            throw new IllegalArgumentException("no Mat for handle " + matAddr);
        }
    }
}
