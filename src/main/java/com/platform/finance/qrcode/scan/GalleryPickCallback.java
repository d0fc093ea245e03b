package com.platform.finance.qrcode.scan;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;

import org.devio.takephoto.wrap.TakeOnePhotoListener;

import java.io.File;

/**
 * Takes the image picked on the scan page to the cropper; its result (request 203) is decoded by
 * the page. Without an image the scan timeout starts again.
 */
public class GalleryPickCallback implements TakeOnePhotoListener {

    public final Pusher controller;

    public GalleryPickCallback(Pusher controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(String path) {
        CropImage.activity(Uri.fromFile(new File(path))).start(controller.activity);
    }

    @Override
    public void onFail(String path, String msg) {
        controller.showMessage(msg);
        controller.handler.postDelayed(controller.timeoutRunnable, 60000L);
    }

    @Override
    public void onCancel() {
        controller.handler.postDelayed(controller.timeoutRunnable, 60000L);
    }
}
