package com.platform.finance.qrcode.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evdetec.finance.qrcode.activity.CaptureActivity;
import com.evdetec.finance.qrcode.manager.ImageDecoder;
import com.google.zxing.Result;
import com.google.zxing.client.android.InactivityTimer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.qrcode.decode.BitmapLoadListener;
import app.toast.ToastUtils;

/**
 * Runs the scan page's camera: asks for the camera permission (request 250), hands a scanned
 * code to resultCallback, closes the page after a period without use, and decodes picked images
 * through imageDecoder.
 */
public class Pusher {

    /**
     * Receives each code read by the camera or from a picked image.
     */
    public interface ResultListener {
        void onResult(Result result);
    }

    public final CaptureActivity activity;
    public final DecoratedBarcodeView cameraManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final InactivityTimer inactivityTimer;
    public ImageDecoder imageDecoder;
    public final BitmapLoadListener decodeCallback;
    public ResultListener resultCallback;
    public boolean destroyed;

    /** Closes the page when nothing was scanned in time. */
    public final Runnable timeoutRunnable;

    /** Stops the camera on the first code read and passes it on. */
    public final BarcodeCallback barcodeCallback;

    public Pusher(CaptureActivity activity, DecoratedBarcodeView cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.inactivityTimer = new InactivityTimer(activity, activity::finish);
        this.decodeCallback = new BitmapLoadListener(activity);
        this.timeoutRunnable = activity::finish;
        this.barcodeCallback = result -> {
            cameraManager.pause();
            handler.removeCallbacks(timeoutRunnable);
            if (resultCallback != null && !destroyed) {
                resultCallback.onResult(result.getResult());
            }
        };
    }

    /**
     * Resumes the camera once the permission is there; without it the permission is requested and
     * onRequestPermissionsResult resumes it.
     */
    public void resume() {
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 250);
        } else {
            cameraManager.resume();
        }
        inactivityTimer.start();
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
