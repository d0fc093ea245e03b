/*
 * Scans a QR code from the camera or from a gallery image, and opens the payment screen when the
 * decoded content is a QRIS code (codeType 1). A Pusher controller owns the camera manager, the
 * handler with its timeout runnable, the inactivity timer and the image decoder. initViews wires
 * the controller to resultCallback, which sends the decoded text into QrDecodeViewModel; that
 * model's LiveData then drives either navigation or an error dialog. Gallery decoding passes
 * through a storage permission (request 500) and a crop result (request 203), and the lifecycle
 * methods pause, resume and tear down the controller and the laser animation.
 */
package com.evdetec.finance.qrcode.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.qrcode.bean.QRISContent;
import com.evdetec.finance.qrcode.bean.QRResult;
import com.evdetec.finance.qrcode.manager.ImageDecoder;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarConfig;
import app.qrcode.decode.BitmapLoadListener;
import com.platform.finance.qrcode.scan.GalleryPickCallback;
import com.platform.finance.qrcode.scan.Pusher;
import app.qrcode.viewmodel.QrDecodeViewModel;
import app.widget.dialog.SimpleDialog;

import java.net.URL;

import org.devio.takephoto.wrap.TakePhotoUtil;

/**
 * Qris扫码环境
 */
@Route(path = "/finance/CaptureActivity")
public class CaptureActivity extends BaseAppActivity {
    /**
     * These view fields are filled by CaptureActivity_ViewBinding before initViews uses them.
     */
    @BindView(R.id.iv_laser)
    public View laserView;
    @BindView(R.id.qr_frame)
    public View qrFrame;
    @BindView(R.id.zxing_barcode_scanner)
    public DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.iv_gallery)
    public ImageView iconGallery;

    /**
     * Created in initViews. Every lifecycle and callback method below dereferences it without a
     * null check, so they rely on initViews having run.
     */
    public Pusher scanController;
    /**
     * Holds the last raw text from the camera. It is passed to ScanPayActivity together with the
     * parsed QRIS content.
     */
    public String scannedContent;

    /**
     * Null until qrFrame has a height, and null again after onPause. onResume and the layout
     * listener rebuild it.
     */
    public Animation scanAnimation;

    public QrDecodeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_qrcode_capture;
    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        options.toolbarEnabled = false;
        options.statusBarPadding = false;
    }

    @Override
    public void initViews(View view) {
        scanController = new Pusher(this, barcodeScannerView);
        // 128: keep the screen on while scanning
        scanController.activity.getWindow().addFlags(128);
        // Posts the timeout runnable 60 seconds ahead. The gallery path removes it before picking
        // an image and posts it again after decoding starts.
        scanController.handler.postDelayed(scanController.timeoutRunnable, 60000L);
        scanController.cameraManager.decodeSingle(scanController.barcodeCallback);
        scanController.resultCallback = resultCallback;
        ViewfinderView viewFinder = barcodeScannerView.getViewFinder();
        viewFinder.drawResultBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.finance_qrcode_sanner_area));
        viewFinder.invalidate();
        barcodeScannerView.setStatusText(getString(R.string.finance_qrcode_frame_tips));
        // qrFrame has no height before its first layout, so the laser animation is built here. The
        // listener removes itself, so it runs only once.
        qrFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                qrFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateLaserAnimation();
                laserView.startAnimation(scanAnimation);
            }
        });
        iconGallery.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Pusher controller = scanController;
                // A value of 0 is PackageManager.PERMISSION_GRANTED. When it is granted, the
                // timeout is cancelled so it cannot fire while the picker is open.
                if (ContextCompat.checkSelfPermission(controller.activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    controller.handler.removeCallbacks(controller.timeoutRunnable);
                    TakePhotoUtil.startPickOne(controller.activity, false, new GalleryPickCallback(controller));
                } else {
                    // Request code 500 is matched in onRequestPermissionsResult. On a grant, that
                    // method repeats this same gallery path.
                    ActivityCompat.requestPermissions(controller.activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 500);
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(QrDecodeViewModel.class);
        viewModel.qrResultLiveData.observe(this, new Observer<QRResult>() {
            @Override
            public void onChanged(QRResult qrResult) {
                if (qrResult == null) {
                    return;
                }
                // Only codeType 1 leads anywhere; any other type is ignored here. For type 1 the
                // content is cast to QRISContent.
                if (qrResult.codeType == 1) {
                    ScanPayActivity.start(CaptureActivity.this,
                            (QRISContent) qrResult.codeContent, scannedContent);
                    finish();
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                showDecodeError(errorMessage);
            }
        });
    }

    /**
     * Moves the laser from half its height above the frame's top down to the frame's height minus
     * its own height, once every 3 seconds, repeating without end. Example: a frame of 600 and a
     * laser of 20 give a path from -10 to 580. It does nothing while the frame has no height.
     */
    public final void updateLaserAnimation() {
        if (qrFrame.getHeight() <= 0) {
            return;
        }
        scanAnimation = new TranslateAnimation(0, 0, -(laserView.getHeight() >> 1),
                qrFrame.getHeight() - laserView.getHeight());
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setDuration(3000);
    }

    /**
     * Built as a field initializer, so it is already set when initViews hands it to the
     * controller. It records the text before decoding so that the observer can forward it.
     */
    public final Pusher.ResultListener resultCallback = new Pusher.ResultListener() {
        @Override
        public void onResult(Result result) {
            scannedContent = result.getText();
            viewModel.decodeQrCode(scannedContent);
        }
    };

    /**
     * No id is given here; the binding class attaches iv_back to this method.
     */
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the animation because onPause drops it. It is started only if the frame already
        // has a height; otherwise the layout listener starts it.
        scanController.resume();
        updateLaserAnimation();
        if (scanAnimation != null) {
            laserView.startAnimation(scanAnimation);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Pusher controller = scanController;
        // Stops the inactivity timer and the camera while the activity is in the background. It
        // also cancels and drops the animation, so onResume builds a fresh one.
        controller.inactivityTimer.cancel();
        controller.cameraManager.pause();
        if (scanAnimation != null) {
            scanAnimation.cancel();
            laserView.clearAnimation();
            scanAnimation = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Pusher controller = scanController;
        // Marks the controller as destroyed and clears every pending handler post, including the
        // timeout. The decoder's mode is reset and its callback cleared before its thread is
        // stopped.
        controller.destroyed = true;
        controller.inactivityTimer.cancel();
        controller.handler.removeCallbacksAndMessages(null);
        ImageDecoder decoder = controller.imageDecoder;
        if (decoder != null) {
            decoder.decodeMode = ImageDecoder.DecodeMode.NONE;
            decoder.callback = null;
            decoder.stopDecodeThread();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key event first; super handles it only if the scanner does
        // not.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Pusher controller = scanController;
        // Request 250 is the camera permission. An empty result array counts as a denial, which
        // shows a message and finishes the activity. A grant resumes the barcode view only when
        // the camera manager is activated.
        if (requestCode == 250) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (controller.cameraManager.isActivated()) {
                    controller.cameraManager.getBarcodeView().resume();
                }
            } else {
                controller.showMessage(controller.activity.getString(R.string.finance_qrcode_no_camera_permission));
                controller.activity.finish();
            }
        } else if (requestCode == 500) {
            // Request 500 is the storage permission. A grant repeats the gallery path from the
            // click handler, while a denial only shows a message.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                controller.handler.removeCallbacks(controller.timeoutRunnable);
                TakePhotoUtil.startPickOne(controller.activity, false, new GalleryPickCallback(controller));
            } else {
                controller.showMessage(controller.activity.getString(R.string.finance_qrcode_no_gallery_permission));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Pusher controller = scanController;
        // Request 203 carries the crop result, and -1 is Activity.RESULT_OK. The method returns
        // early only when a URI was decoded; any other outcome just prints the crop error, if
        // there is one.
        if (requestCode == 203 && data != null) {
            CropImageView.CropResult cropResult =
                    (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            if (cropResult != null) {
                if (resultCode == -1) {
                    Uri uri = cropResult.getUri();
                    if (uri != null) {
                        String path = uri.toString();
                        if (URLUtil.isFileUrl(path)) {
                            try {
                                path = new URL(path).getPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The decoder is created lazily on the first gallery decode and reused
                        // after that. The timeout is posted again so that the decode is
                        // time-limited too.
                        if (controller.imageDecoder == null) {
                            controller.imageDecoder = new ImageDecoder();
                        }
                        controller.imageDecoder.decodeImage(path, controller.decodeCallback);
                        controller.handler.postDelayed(controller.timeoutRunnable, 60000L);
                        return;
                    }
                }
                Exception error = cropResult.getError();
                if (error != null) {
                    error.printStackTrace();
                }
            }
        }
    }

    public void showDecodeError(String content) {
        Pusher controller = scanController;
        // Stops the timer and the camera so that scanning does not continue behind the dialog. The
        // dialog cannot be dismissed without its single retry button.
        controller.inactivityTimer.cancel();
        controller.cameraManager.pause();
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.common_tips);
        builder.message = content;
        builder.positiveText = getString(R.string.finance_retry);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new BitmapLoadListener(this);
        builder.build().show();
    }
}
