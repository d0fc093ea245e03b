/*
 * Stand-in for CameraView 1.x's CameraView (com.otaliastudios.cameraview.CameraView), which no
 * registry serves at 1.x (the served 2.x renamed these calls). The camera is the device's, through
 * android.hardware.Camera: the back camera is opened on start, its preview frames go to the frame
 * processors (on a worker thread) and pictures to the listeners; where there is no camera, the
 * listeners get an error.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {

    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();

    private final List<FrameProcessor> frameProcessors = new CopyOnWriteArrayList<>();

    private SizeSelector previewSizeSelector;

    private Camera camera;

    private int cameraId = -1;

    /** Controller holding the open camera, as in 1.x. */
    public final Camera1 mCameraController = new Camera1();

    private LifecycleOwner lifecycleOwner;

    /** Frames are processed off the main thread, one at a time. */
    private Handler frameHandler;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            start();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stop();
            source.getLifecycle().removeObserver(this.lifecycleObserver);
        }
    };

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the camera on resume and closes it on pause, for as long as the owner lives. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) {
            frameProcessors.add(processor);
        }
    }

    public void removeFrameProcessor(FrameProcessor processor) {
        frameProcessors.remove(processor);
    }

    /** Chooses the preview size the next start uses. */
    public void setPreviewSize(SizeSelector selector) {
        previewSizeSelector = selector;
    }

    public boolean isStarted() {
        return camera != null;
    }

    /** Opens the back camera (or the first one) and starts its preview. */
    public void start() {
        if (camera != null) {
            return;
        }
        try {
            int count = Camera.getNumberOfCameras();
            if (count == 0) {
                dispatchError(new CameraException("No camera on this device"));
                return;
            }
            cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            mCameraController.mCamera = camera;
            Camera.Parameters parameters = camera.getParameters();
            Size previewSize = choosePreviewSize(parameters);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
        } catch (Exception e) {
            stop();
            dispatchError(new CameraException(e));
        }
    }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            mCameraController.mCamera = null;
        }
    }

    /** Takes a picture; the listeners get it as JPEG bytes. */
    public void capturePicture() {
        if (camera == null) {
            dispatchError(new CameraException("The camera is not started"));
            return;
        }
        camera.takePicture(null, null, (data, takenBy) -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(data);
            }
            // Taking a picture stops the preview; it goes on afterwards.
            takenBy.startPreview();
        });
    }

    private Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
        if (supported == null || supported.isEmpty()) {
            return null;
        }
        List<Size> sizes = new ArrayList<>();
        for (Camera.Size size : supported) {
            sizes.add(new Size(size.width, size.height));
        }
        if (previewSizeSelector != null) {
            sizes = previewSizeSelector.select(sizes);
        }
        return sizes.isEmpty() ? null : sizes.get(0);
    }

    private void onPreviewFrame(byte[] data, Camera source) {
        Camera.Size size = source.getParameters().getPreviewSize();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Frame frame = new Frame(data, info.orientation, new Size(size.width, size.height),
                source.getParameters().getPreviewFormat());
        if (frameHandler == null) {
            HandlerThread thread = new HandlerThread("FrameProcessorsWorker");
            thread.start();
            frameHandler = new Handler(thread.getLooper());
        }
        frameHandler.post(() -> {
            for (FrameProcessor processor : frameProcessors) {
                processor.process(frame);
            }
        });
    }

    private void dispatchError(CameraException exception) {
        for (CameraListener listener : listeners) {
            listener.onCameraError(exception);
        }
    }
}
