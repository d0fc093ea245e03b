/*
 * Stand-in for OpenCV's Mat (org.opencv.core.Mat); OpenCV ships only Android .so files.
 * A pure-Java matrix of 8-bit single-channel pixels (CV_8UC1, the only type the app makes).
 * nativeObj is a handle by which the static helpers find the Mat. Unlike OpenCV, submat()
 * copies the region.
 */
package org.opencv.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Mat {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Mat> HANDLES = new ConcurrentHashMap<>();

    public final long nativeObj;
    private int rows;
    private int cols;
    private int type;
    private byte[] data;

    public Mat() {
        this(0, 0, CvType.CV_8UC1);
    }

    public Mat(int rows, int cols, int type) {
        if (type != CvType.CV_8UC1) {
            throw new UnsupportedOperationException("only CV_8UC1 is supported, got " + type);
        }
        this.type = type;
        this.nativeObj = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(nativeObj, this);
        create(rows, cols);
    }

    /** The Mat of a handle, or null once released. */
    public static Mat fromHandle(long nativeObj) {
        return HANDLES.get(nativeObj);
    }

    void create(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.data = new byte[rows * cols];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int type() {
        return type;
    }

    public boolean empty() {
        return rows * cols == 0;
    }

    /** Writes data row by row from (row, col) on; returns the bytes written. */
    public int put(int row, int col, byte[] source) {
        int offset = row * cols + col;
        int count = Math.max(0, Math.min(source.length, data.length - offset));
        System.arraycopy(source, 0, data, offset, count);
        return count;
    }

    /** Reads from (row, col) on into target; returns the bytes read. */
    public int get(int row, int col, byte[] target) {
        int offset = row * cols + col;
        int count = Math.max(0, Math.min(target.length, data.length - offset));
        System.arraycopy(data, offset, target, 0, count);
        return count;
    }

    /** A copy of rows [rowStart, rowEnd) and columns [colStart, colEnd). */
    public Mat submat(int rowStart, int rowEnd, int colStart, int colEnd) {
        Mat result = new Mat(rowEnd - rowStart, colEnd - colStart, type);
        for (int r = rowStart; r < rowEnd; r++) {
            System.arraycopy(data, r * cols + colStart, result.data, (r - rowStart) * result.cols, result.cols);
        }
        return result;
    }

    public Mat submat(Rect roi) {
        return submat(roi.y, roi.y + roi.height, roi.x, roi.x + roi.width);
    }

    /** The transposed matrix. */
    public Mat t() {
        Mat result = new Mat(cols, rows, type);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                result.data[c * rows + r] = data[r * cols + c];
            }
        }
        return result;
    }

    /** Frees the pixels; the Mat is then empty and its handle unknown. */
    public void release() {
        HANDLES.remove(nativeObj);
        rows = 0;
        cols = 0;
        data = new byte[0];
    }

    byte[] data() {
        return data;
    }

    @Override
    public String toString() {
        return "Mat [ " + rows + "*" + cols + "*CV_8UC1, nativeObj=0x" + Long.toHexString(nativeObj) + " ]";
    }
}
