package app.face.detect;

import android.content.Context;

import io.reactivex.functions.Consumer;

import org.opencv.core.MatOfRect;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds the face cascade and the buffer its detections go into. The cascade is loaded once OpenCV
 * reports in through loaderCallback; readyConsumer then gets true, errorConsumer any failure.
 */
public class FaceDetector {

    /**
     * The cascade file in the app's assets.
     */
    public static final String CASCADE_FILE = "lbpcascade_frontalface.xml";

    /**
     * OpenCV's status for a library that is ready to use.
     */
    public static final int SUCCESS = 0;

    /**
     * Whether the OpenCV native library could be loaded in this process.
     */
    public static boolean loaded;

    static {
        try {
            System.loadLibrary("opencv_java3");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
        }
    }

    /**
     * Called by OpenCV's loader with its status.
     */
    public interface LoaderCallback {
        void onManagerConnected(int status);
    }

    public final MatOfRect faces = new MatOfRect();
    public CascadeClassifier cascadeClassifier;
    public Consumer<Boolean> readyConsumer;
    public Consumer<Throwable> errorConsumer;
    public final Context context;

    public final LoaderCallback loaderCallback = new LoaderCallback() {
        @Override
        public void onManagerConnected(int status) {
            try {
                if (status != SUCCESS) {
                    throw new IllegalStateException("OpenCV not ready: " + status);
                }
                cascadeClassifier = new CascadeClassifier(copyCascade().getAbsolutePath());
                if (cascadeClassifier.empty()) {
                    throw new IllegalStateException("cascade not loaded: " + CASCADE_FILE);
                }
                if (readyConsumer != null) {
                    readyConsumer.accept(Boolean.TRUE);
                }
            } catch (Throwable e) {
                if (errorConsumer != null) {
                    try {
                        errorConsumer.accept(e);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    };

    public FaceDetector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * CascadeClassifier reads only files, so the asset is copied into the app's private storage.
     */
    private File copyCascade() throws Exception {
        File file = new File(context.getDir("cascade", Context.MODE_PRIVATE), CASCADE_FILE);
        try (InputStream in = context.getAssets().open(CASCADE_FILE);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }
}
