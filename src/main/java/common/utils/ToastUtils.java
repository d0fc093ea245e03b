package common.utils;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;

/**
 * Face-detection helpers: the faces OpenCV found, and the biggest of them.
 */
public class ToastUtils {

    public static void showToast(String message) {
        app.toast.ToastUtils.show(message);
    }

    /**
     * The rectangles of a face mat; null when it is not a MatOfRect or holds none.
     */
    public static Rect[] toRectArray(Mat faces) {
        if (!(faces instanceof MatOfRect)) {
            return null;
        }
        Rect[] rects = ((MatOfRect) faces).toArray();
        return rects == null || rects.length == 0 ? null : rects;
    }

    /**
     * The rectangle with the biggest area, cut to the width and height of the frame.
     */
    public static Rect findBiggestRect(Rect[] rects, int width, int height) {
        Rect biggest = null;
        for (Rect rect : rects) {
            if (rect != null && (biggest == null || rect.area() > biggest.area())) {
                biggest = rect;
            }
        }
        if (biggest == null) {
            return null;
        }
        int x = Math.max(biggest.x, 0);
        int y = Math.max(biggest.y, 0);
        int right = Math.min(biggest.x + biggest.width, width);
        int bottom = Math.min(biggest.y + biggest.height, height);
        return new Rect(x, y, Math.max(right - x, 0), Math.max(bottom - y, 0));
    }
}
