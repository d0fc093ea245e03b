/*
 * Stand-in for OpenCV's Core (org.opencv.core.Core); OpenCV ships only Android .so files.
 */
package org.opencv.core;

public class Core {

    /** flipCode 0: around the x axis, above 0: around the y axis, below 0: both. */
    public static void flip(Mat src, Mat dst, int flipCode) {
        int rows = src.rows();
        int cols = src.cols();
        byte[] in = src.data();
        byte[] out = new byte[in.length];
        for (int r = 0; r < rows; r++) {
            int targetRow = flipCode > 0 ? r : rows - 1 - r;
            for (int c = 0; c < cols; c++) {
                int targetCol = flipCode == 0 ? c : cols - 1 - c;
                out[targetRow * cols + targetCol] = in[r * cols + c];
            }
        }
        dst.create(rows, cols);
        dst.put(0, 0, out);
    }
}
