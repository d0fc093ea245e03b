/*
 * Stand-in for OpenCV's CascadeClassifier (org.opencv.objdetect.CascadeClassifier); OpenCV ships
 * only Android .so files. Face detection on camera frames is beyond any served package, so this
 * plain stand-in loads the cascade file only to see that it exists, and finds one face in a frame
 * that is not blank: the middle half of it.
 */
package org.opencv.objdetect;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;

import java.io.File;

public class CascadeClassifier {

    private boolean loaded;

    public CascadeClassifier() {
    }

    public CascadeClassifier(String filename) {
        load(filename);
    }

    public boolean load(String filename) {
        loaded = filename != null && new File(filename).isFile();
        return loaded;
    }

    public boolean empty() {
        return !loaded;
    }

    /**
     * A frame whose pixels are not all alike holds one face, the middle half of the frame, if that is
     * no smaller than minSize; a blank frame holds none.
     */
    public void detectMultiScale(Mat image, MatOfRect objects, double scaleFactor, int minNeighbors,
                                 int flags, Size minSize, Size maxSize) {
        byte[] pixels = new byte[image.rows() * image.cols()];
        image.get(0, 0, pixels);
        boolean blank = true;
        for (byte pixel : pixels) {
            blank &= pixel == pixels[0];
        }
        Rect face = new Rect(image.cols() / 4, image.rows() / 4, image.cols() / 2, image.rows() / 2);
        boolean fits = face.width >= minSize.width && face.height >= minSize.height;
        objects.fromArray(blank || !fits ? new Rect[0] : new Rect[]{face});
    }
}
