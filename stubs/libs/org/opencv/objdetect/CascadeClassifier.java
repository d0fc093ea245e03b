/*
 * Stand-in for OpenCV's CascadeClassifier (org.opencv.objdetect.CascadeClassifier); OpenCV ships
 * only Android .so files. Face detection on camera frames is beyond any served package, so this
 * plain stand-in loads the cascade file only to see that it exists, and detects no faces.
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

    /** Finds no faces: objects is left empty. */
    public void detectMultiScale(Mat image, MatOfRect objects, double scaleFactor, int minNeighbors,
                                 int flags, Size minSize, Size maxSize) {
        objects.fromArray(new Rect[0]);
    }
}
