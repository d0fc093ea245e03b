/*
 * Full-screen camera for photographing an ID card, with one button that works in two stages. The
 * first tap captures a picture, and onPictureTaken stores the bytes and switches the button to
 * confirm. The second tap crops and saves the photo on an IO thread. It then returns the full
 * image path and the cropped image path in the result intent. The cancel button either discards
 * the capture and restarts the preview, or leaves with RESULT_CANCELED when no photo is held. The
 * hasPhoto, isProcessing and photoData fields carry this state between the camera callback, both
 * buttons and the background save.
 */
package com.evdetec.finance.openaccount.activity;

import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.otaliastudios.cameraview.CameraView;

import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarConfig;
import app.media.image.tools.bitmap.ToastUtils;

import com.otaliastudios.cameraview.Camera1;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IdCardCameraActivity extends BaseAppActivity {

    /**
     * Result extra keys: the source path points to the full rotated JPEG, and the photo path
     * points to the centred crop.
     */
    public static String EXTRA_SOURCE_PHOTO_PATH = "source_photo_path";
    public static String EXTRA_PHOTO_PATH = "photo_path";

    @BindView(R2.id.camera_view)
    public CameraView mCameraView;
    @BindView(R2.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R2.id.btn_take_photo)
    public ImageView btnTakePhoto;

    /**
     * Holds the last capture from onPictureTaken until it is saved or discarded.
     */
    public byte[] photoData;
    public boolean hasPhoto;
    /**
     * Set before a capture or save starts and cleared when that step ends, so extra taps in the
     * meantime are ignored.
     */
    public boolean isProcessing;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_id_card_camera;
    }


    @Override
    public void configureOptions(ToolbarConfig config) {
        config.toolbarEnabled = false;
        config.statusBarPadding = false;
    }

    @Override
    public void initViews(View parent) {
        // The lifecycle owner lets CameraView open and close the camera along with this activity.
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(CameraException cameraException) {

            }

            @Override
            public void onPictureTaken(byte[] data) {
                // Switches the button into its confirm stage and stores the bytes for the save.
                hasPhoto = true;
                isProcessing = false;
                photoData = data;
                btnTakePhoto.setImageResource(R.drawable.finance_take_photo_confirm);
                btnCancel.setText(R.string.retry);
            }
        });

        btnTakePhoto.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (hasPhoto) {
                    if (photoData != null && !isProcessing) {
                        isProcessing = true;
                        // The array is copied into a local before scheduling, so the background
                        // save keeps its data even if cancel sets the field to null.
                        final byte[] data = photoData;
                        // savePhoto runs on RxJava's IO scheduler, and the disposable is handed to
                        // bindLifecycle.
                        io.reactivex.disposables.Disposable disposable = io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> savePhoto(data));
                        bindLifecycle(disposable);
                    }
                } else {
                    if (!isProcessing) {
                        isProcessing = true;
                        mCameraView.capturePicture();
                    }
                }
            }

            public void savePhoto(byte[] data) {
                String[] paths = cropPhoto(data);
                // Once the crop has run, the bytes are dropped whether or not it succeeded.
                photoData = null;

                // Back on the UI thread, isProcessing is cleared. If cropPhoto returned null, the
                // screen stays open with hasPhoto still true but photoData null, so a confirm tap
                // does nothing until the user retakes.
                runOnUiThread(() -> {
                    isProcessing = false;
                    if (paths != null && !TextUtils.isEmpty(paths[0])) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_SOURCE_PHOTO_PATH, paths[0]);
                        intent.putExtra(EXTRA_PHOTO_PATH, paths[1]);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });

        btnCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // Cleared on both paths, so a retake starts with no stored capture.
                photoData = null;
                if (hasPhoto) {
                    hasPhoto = false;
                    try {
                        // If the camera is not started, it is started. Otherwise the preview is
                        // restarted on the underlying Camera, because the legacy camera API stops
                        // the preview after a picture is taken.
                        boolean isCameraOpened = mCameraView.isStarted();
                        if (!isCameraOpened) {
                            mCameraView.start();
                        } else {
                            Camera1 engine = (Camera1) mCameraView.mCameraController;
                            Camera camera = engine.mCamera;
                            if (camera != null) {
                                camera.startPreview();
                            }
                        }

                        btnCancel.setText(R.string.common_cancel);
                        btnTakePhoto.setImageResource(R.drawable.finance_icon_take_photo);
                    } catch (Throwable error) {
                        ToastUtils.reportException(error);
                        error.printStackTrace();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
    }

    /**
     * Returns {sourcePath, croppedPath}, or null if anything in the try block throws. Decoding
     * uses Integer.MAX_VALUE for both limits, so the image is not scaled down.
     */
    String[] cropPhoto(byte[] data) {
        final int MAX_LENGTH = Integer.MAX_VALUE;
        Bitmap bitmap = ToastUtils.decodeBitmap(data, MAX_LENGTH, MAX_LENGTH, new BitmapFactory.Options());
        // Portrait images are rotated 270 degrees to landscape, for example 3000x4000 becomes
        // 4000x3000. Images that are already landscape or square are kept as they are.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.setRotate(270f);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }
        String sourcePhotoPath = null;
        FileOutputStream fileOutputStream = null;
        try {
            // 保存原图
            File dir = AppUtils.getOrCreateSubDir(this, "camera");
            // Files are named by the current time in milliseconds, and any file with the same name
            // is deleted first.
            File photoSFile = new File(dir, System.currentTimeMillis() + "_src.jpg");
            if (photoSFile.exists()) {
                photoSFile.delete();
            }
            fileOutputStream = new FileOutputStream(photoSFile);
            // The full image is saved at JPEG quality 80, and the crop below at 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            sourcePhotoPath = photoSFile.getAbsolutePath();

            // 按取景框比例裁剪图片中间区域
            float targetHeight = AppUtils.dp2px(this, 240);
            float targetWidth = AppUtils.dp2px(this, 378);
            // Example: if dp2px gives 720 and 1134 and the view is 1080 wide, then scale is about
            // 0.667. On a 4000x3000 bitmap this gives viewBitmapHeight 2000 and viewBitmapWidth
            // 1134/720*2000 = 3150, which keeps the 378:240 frame ratio.
            float scale = targetHeight / (float) mCameraView.getWidth();
            int viewBitmapHeight = (int) (scale * bitmap.getHeight());
            int viewBitmapWidth = (int) ((targetWidth / targetHeight) * viewBitmapHeight);

            Rect rectShape;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The rectangle is centred. With the numbers above it is left 425, top 500, right
            // 3575, bottom 2500.
            rectShape = new Rect((bitmapWidth - viewBitmapWidth) / 2, (bitmapHeight - viewBitmapHeight) / 2, (bitmapWidth - viewBitmapWidth) / 2 + viewBitmapWidth, (bitmapHeight - viewBitmapHeight) / 2 + viewBitmapHeight);

            Bitmap cropBitmap = Bitmap.createBitmap(bitmap, rectShape.left, rectShape.top, rectShape.width(), rectShape.height());
            // The rotated source is recycled only after the crop has been made from it.
            bitmap.recycle();

            String photoPath;
            File photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
            if (photoFile.exists()) {
                photoFile.delete();
            }

            // The first stream is already closed. This second stream is closed in the finally
            // block.
            fileOutputStream = new FileOutputStream(photoFile);
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            cropBitmap.recycle();

            photoPath = photoFile.getAbsolutePath();
            return new String[]{sourcePhotoPath, photoPath};
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
