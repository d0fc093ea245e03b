/*
 * Stand-in for OpenCV's Imgcodecs (org.opencv.imgcodecs.Imgcodecs); OpenCV ships only Android
 * .so files. Writes a gray Mat as a JPEG through android.graphics.
 */
package org.opencv.imgcodecs;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

import java.io.FileOutputStream;
import java.io.IOException;

public class Imgcodecs {

    public static boolean imwrite(String filename, Mat img) {
        if (img.empty()) {
            return false;
        }
        byte[] gray = new byte[img.rows() * img.cols()];
        img.get(0, 0, gray);
        int[] pixels = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            int v = gray[i] & 0xff;
            pixels[i] = 0xff000000 | (v << 16) | (v << 8) | v;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(filename)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
