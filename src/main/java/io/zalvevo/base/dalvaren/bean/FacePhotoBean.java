/*
 * Carries one captured face photo: the grayscale OpenCV Mat, its index, the face rectangle, the
 * encoded photo and its size, and a source and clipped bitmap. release frees the native Mat and
 * recycles both bitmaps, so call it only once nothing will read or draw this photo again.
 */
package io.zalvevo.base.dalvaren.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;


import org.opencv.core.Mat;
import org.opencv.core.Rect;

@Keep
public class FacePhotoBean {
    /**
     * 灰度照片
     */
    public Mat gray;
    /**
     * 第几张照片
     */
    public int index;
    /**
     * 图片里人脸 坐标，宽高
     */
    public Rect faceRect;

    public int blurState;


    public String background;
    /**
     * 照片Base64
     */
    public String photoBase64;
    /**
     * 照片大小
     */
    public long photoSize;

    public Bitmap sourceBitmap;

    public Bitmap bitmapClip;

    public int orientation;

    public void release() {
        if (gray != null) {
            // The native memory is released through the Mat.
            gray.release();
        }
        // The isRecycled checks let release run more than once without recycling a bitmap twice.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }

        if (bitmapClip != null && !bitmapClip.isRecycled()) {
            bitmapClip.recycle();
        }
    }
}
