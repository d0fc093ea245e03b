/*
 * Writes each Mat it receives as a JPEG named after the fixed fileIndex into the app's external
 * "faceblur" files directory.
 */
package app.dalvaren.imaging;

import app.init.tracking.AppUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

public final class FaceImageWriter implements Consumer {
    public final int fileIndex;

    public FaceImageWriter(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    @Override
    public void accept(Object data) throws Exception {
        Mat imgSrc = (Mat) data;
        File outDir = AppUtils.application.getExternalFilesDir("faceblur");
        // Every write from the same instance goes to the same file, so each new image replaces the
        // previous one.
        Imgcodecs.imwrite(new File(outDir, this.fileIndex + ".jpg").getAbsolutePath(), imgSrc);
    }
}
