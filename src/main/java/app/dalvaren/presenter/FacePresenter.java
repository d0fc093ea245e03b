/*
 * Drives one face-capture round from camera frames through to a remote recognition request. Each
 * frame goes through captureFace, which finds the largest face with an OpenCV cascade classifier
 * and rejects frames where the face is too small or too low. It scores the rest, then either keeps
 * the best-scoring first photo or files the photo under its background colour. filterPhotos picks
 * a small, balanced set of photos, and onPhotosReady then uploads the first photo and
 * Base64-encodes the set. scheduleDetect then posts detectRunnable, which sends the JSON request;
 * its callback resets the shared volatile flags and shows success or a mapped error status. Every
 * view call casts view to AliveDetectActivity.
 */
package app.dalvaren.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import com.otaliastudios.cameraview.Frame;
import com.trello.rxlifecycle2.LifecycleTransformer;
import common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.dalvaren.ResultRunnable;
import app.face.detect.FaceDetector;
import app.dalvaren.imaging.FaceHelper;
import app.dalvaren.imaging.FaceImageWriter;
import app.dalvaren.imaging.MatObserver;
import app.dalvaren.marker.FaceDetectMarker;
import app.face.report.FaceApi;
import app.face.report.FaceCallback;
import app.init.tracking.AppUtils;
import app.log.AppLog;

import io.reactivex.internal.functions.Functions;
import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;
import io.zalvevo.base.dalvaren.bean.FacePhotoBean;
import io.zalvevo.base.dalvaren.bean.LiveInitParams;
import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;
import org.opencv.utils.ImageProcessUtils;

public class FacePresenter {

    private static final String TAG = "DalvaRenPresenter";
    /**
     * Set to true once compressPhotos has stored faceImages.
     */
    public boolean hasPhotos;
    public String businessId;
    /**
     * Sent under the key maxImagekey in the recognition request.
     */
    public String maxImageKey;
    /**
     * When true, compressPhotos ends by scheduling recognition itself.
     */
    public boolean needsRecognition;
    /**
     * Set only after eight faceless frames in a row while isDetectingFace is set; dispatch clears
     * it.
     */
    public boolean isDetectFaceFail;
    /**
     * One stream is reused for every photo in a compressPhotos call, then closed and nulled at its
     * end.
     */
    public ByteArrayOutputStream compressStream;
    public LiveInitParams initParams;
    /**
     * Supplies the first-photo frame limit; without it captureFace uses 5.
     */
    public BrushRuleDataBean ruleData;
    public FaceDetectMarker view;
    /**
     * Each entry has the keys image, index and background; the list is sent as faceImageJson.
     */
    public List<Map<String, String>> faceImages;
    /**
     * Posted on the main looper by scheduleDetect. It sends at most one request at a time, builds
     * the request body from presenter state, and routes every outcome of the request through
     * dispatch.
     */
    public Runnable detectRunnable = new Runnable() {
        @Override
        public void run() {
            AppLog.logWarningTagged(TAG, "mIsRecognizingFace=" + isRecognizingFace);
            // Only dispatch clears this flag, so every run that starts while a request is in
            // flight returns here.
            if(isRecognizingFace) {
                return;
            }
            // Reports code "7", which handleErrorCode maps to status 7.
            if (!FaceHelper.isNetworkAvailable()) {
                handleErrorCode( String.valueOf(7), null);
                isRecognizingFace = false;
                return;
            }
            isRecognizingFace = true;

            // Ties the request to the activity lifecycle, so it ends when the activity is
            // destroyed.
            LifecycleTransformer session = ((AliveDetectActivity) view).bindToDestroy();
            List<Map<String, String>> faceImageJson = FacePresenter.this.faceImages;
            // Missing params and a sceneType of 0 both become 1; any other value is sent
            // unchanged.
            int sceneType = FacePresenter.this.initParams != null ? FacePresenter.this.initParams.sceneType : 0;
            if (sceneType == 0) sceneType = 1;
            String businessId = FacePresenter.this.businessId;
            String maxImagekey = FacePresenter.this.maxImageKey;
            // With no init params the request carries an empty phone and countryId 0.
            String phone = FacePresenter.this.initParams != null ? FacePresenter.this.initParams.phone : "";
            long countryId = FacePresenter.this.initParams != null ? FacePresenter.this.initParams.countryId : 0;
            FaceCallback callback = new FaceCallback() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    dispatch(false, errorCode, errorMsg, null);
                }

                @Override
                public void onResult(boolean success, String errorCode, String errorMsg, Object result) {
                    dispatch(success, errorCode, errorMsg, (LiveResultDataBean) result);
                }

                @Override
                public void onSuccess(Object result) {
                    dispatch(true, "", "", (LiveResultDataBean) result);
                }

                // All three callbacks end here. It clears the grouped photos and all four state
                // flags before branching, so a new capture round can start after either success or
                // failure.
                public void dispatch(boolean success, String errorCode, String errorMsg, LiveResultDataBean result) {
                    backgroundPhotos.clear();
                    isProcessing = false;
                    isDetectFaceFail = false;
                    isRecognizingFace = false;
                    isCancelled = false;
                    if (success) {
                        AliveDetectActivity activity = (AliveDetectActivity) view;
                        activity.postStatus(11);
                        activity.setBottomBgSelected(true);
                        // On success, the result travels inside the ResultRunnable run by the
                        // animation, together with status 11.
                        activity.playAnimation(2, 0, new ResultRunnable(activity, 11, result));
                    } else {
                        if (result != null) {
                            // A business id returned with a failure replaces the stored one, so
                            // the next request sends it.
                            FacePresenter.this.businessId = result.businessId;
                        }
                        FacePresenter.this.handleErrorCode(errorCode, errorMsg);
                    }
                }
            };
            Map<String, Object> requestBody = new HashMap<>();
            requestBody.put("faceImageJson", faceImageJson);
            requestBody.put("sceneType", Integer.valueOf(sceneType));
            requestBody.put("businessId", businessId);
            requestBody.put("maxImagekey", maxImagekey);
            requestBody.put("phone", phone);
            requestBody.put("countryId", countryId);
            // Gson serializes the map, including the nested list of photo maps, into the request
            // JSON.
            String json = (new Gson()).toJson(requestBody);
            FaceApi faceApi = AppUtils.appConfig;
            // Without a configured FaceApi no request is sent.
            if (faceApi != null) {
                faceApi.requestFaceRisk("/gapi/midendrisk/public/risk/component/faceRecognition", session, json, callback);
            }
        }
    };

    public FaceDetector detector;
    /**
     * captureFace reads this flag to decide whether eight misses should end detection.
     */
    public volatile boolean isDetectingFace;
    public volatile boolean isRecognizingFace;
    public boolean isProcessing;
    public volatile boolean isCancelled;
    /**
     * cancelRecognize disposes this subscription if it is still live.
     */
    public Disposable disposable;

    /**
     * Pre-incremented, so background photos are numbered 1, 2, 3 and so on in capture order.
     */
    public int photoIndex = 0;
    /**
     * Counts photos that either started a new colour group or were kept without trimming;
     * filterPhotos only logs it.
     */
    public int groupCount = 0;
    /**
     * Insertion order of colours decides the order in which filterPhotos visits the groups.
     */
    public LinkedHashMap<String, List<FacePhotoBean>> backgroundPhotos = new LinkedHashMap<>();
    public FacePhotoBean firstFacePhoto;
    /**
     * Counts consecutive frames with no face; it resets when a face is found and after every
     * eighth miss.
     */
    public int noFaceCount = 0;
    /**
     * Counts first-photo frames that passed all checks, whether or not they improved the score.
     */
    public int photoCount;
    /**
     * Starts at 0 and replacement needs a strictly higher score, so a frame scoring 0 never
     * becomes the first photo.
     */
    public int bestQuality;

    public FacePresenter(FaceDetectMarker facePresenter, Context context) {
        view = facePresenter;
        detector = new FaceDetector(context);

    }

    /**
     * 处理错误码
     * @param errorCode   错误码
     * @param msg         错误信息，未识别的错误码时以 toast 显示
     */
    public final void handleErrorCode(final String errorCode, final String msg) {
        // Maps a code to a view status. 16700 and 16704 both give 8, and "404" and "7" both give
        // 7. 16999 and 16705 pass through unchanged. Any unknown code shows msg as a toast and
        // falls back to status 8. Case-insensitive comparison behaves the same as equals for these
        // all-digit codes.
        int status = 0;
        if("16700".equals(errorCode) || "16704".equalsIgnoreCase(errorCode)) {
            status = 8;
        } else if("16504".equals(errorCode)) {
            status = 9;
        } else if("16701".equals(errorCode)) {
            status = 10;
        } else if("404".equals(errorCode) || String.valueOf(7).equals(errorCode)) {
            status = 7;
        } else if("16999".equalsIgnoreCase(errorCode)) {
            status = 16999;
        } else if(String.valueOf(13).equalsIgnoreCase(errorCode)) {
            status = 13;
        } else if("16705".equalsIgnoreCase(errorCode)) {
            status = 16705;
        } else {
            ToastUtils.showToast(msg);
            status = 8;
        }
        ((AliveDetectActivity) view).resetAndShowStatus(status);
    }

    /**
     * Checks one frame and returns true when the caller has enough photos. In first mode that
     * means photoCount has reached the frame limit; in background mode it means this frame's photo
     * was stored. The checks run in order: model present, colour present, native pre-check, face
     * found, face area, face position. A frame that fails any check returns false.
     */
    public final boolean captureFace(Frame cameraFrame, Mat matGray, Mat matModel, String bgColor, boolean isFirst) {
        if(matModel == null) {
            return false;
        }

        // 如果不是采集第一张大图，且背景色为null，则该照片无效
        if(!isFirst && TextUtils.isEmpty(bgColor)) {
            AppLog.logInfoTagged(TAG, "不是采集第一张大图，且背景色为空，则该照片无效");
            return false;
        }

        // When this native check is true, status 14 is posted and the frame is dropped before any
        // face detection.
        if(ImageProcessUtils.b(matModel.nativeObj)) {
            ((AliveDetectActivity) view).postStatus(14);
            return false;
        }

        // 检测人脸，取其中最大的一张
        Rect faceRect;
        try {
            // The smallest face searched for is a quarter of the frame width: a 480-column frame
            // gives a 120 by 120 minimum. A maximum size of 0 by 0 sets no upper limit.
            int minFaceSize = matModel.cols() / 4;
            CascadeClassifier classifier = this.detector.cascadeClassifier;
            Mat faces = this.detector.faces;
            double minSize = minFaceSize;
            classifier.detectMultiScale(matModel, (MatOfRect) faces,
                    1.1, 2, 2, new Size(minSize, minSize), new Size(0.0, 0.0));
            // A null result array and an exception during detection are both treated as no face.
            Rect[] facesArray = ToastUtils.toRectArray(this.detector.faces);
            if (facesArray != null) {
                faceRect = ToastUtils.findBiggestRect(facesArray, matModel.cols(), matModel.rows());
            } else {
                AppLog.logDebug("facesArray==null:: 没有检测到人脸---------");
                faceRect = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            faceRect = null;
        }
        int qualityState;
        if(faceRect == null) {
            AppLog.logInfoTagged("DetectFaceTAG", "captureFirstFace 没有检测到人脸 ,mIsDetectFace=");
            this.noFaceCount++;
            // Frames one to seven without a face return quietly; the eighth posts status 5 and
            // restarts the count.
            if (this.noFaceCount >= 8) {
                ((AliveDetectActivity) view).postStatus(5);
                this.noFaceCount = 0;
                if (this.isDetectingFace) {
                    // When the activity has already stopped, the frame is dropped and the fail
                    // flag stays unset.
                    if (((AliveDetectActivity)view).stopped) {
                        AppLog.logInfoTagged("DetectFaceTAG", "检测已经结束,此帧丢弃");
                        return false;
                    }
                    this.isDetectFaceFail = true;
                    AppLog.logWarningTagged("DetectFaceTAG", "mIsDetectFaceFail=" + this.isDetectFaceFail);
                    this.isDetectingFace = false;
                }
            }
            return false;
        }
        this.noFaceCount = 0;

        // Integer area test against a tenth of the frame. For 640x480 the bound is 30720, so a
        // 160x160 face (25600) is rejected and a 200x200 face (40000) passes. Status 16 is posted.
        if(faceRect.height*faceRect.width < matModel.cols()*matModel.rows()/10) {
            // 判断人脸面积太小
            AppLog.logInfo("人脸面积太小: area < areaScreen/10");
            AppLog.logInfo("Rect area:" + (faceRect.height*faceRect.width) +
                "  areaScreen:" + (matModel.cols()*matModel.rows()) + "--areaScreen/area:" + (matModel.cols()*matModel.rows()/(faceRect.height*faceRect.width)));
            ((AliveDetectActivity) view).postStatus(16);
            return false;
        }

        // Rejects faces whose top edge lies below a third of the height: with 480 rows the bound
        // is 160, so y = 170 fails. In this branch y is at least 1, so the log's division by it
        // never divides by zero.
        if(faceRect.y > matModel.rows()/3) {
            // 判断人脸左上角是否低于图像高度的三分之一
            AppLog.logInfo("识别的头像的左上交在整幅图的下半部分 result.y > height/2:" + faceRect.y);
            AppLog.logInfo("坐标:result.y:" + faceRect.y + "--height:" + matModel.rows() + "--height/result.y:" + (matModel.rows()/faceRect.y));

            ((AliveDetectActivity) view).postStatus(16);
            return false;
        }

        // 判断是否模糊
        Mat matFace = matModel.submat(faceRect);

        // The returned score is both logged and compared with bestQuality; a larger value counts
        // as better.
        qualityState = ImageProcessUtils.a(matFace.nativeObj);
        // doOnNext runs FaceImageWriter on the calling thread. Only MatObserver is moved to the io
        // scheduler.
        Observable.just(matFace).doOnNext(
            new FaceImageWriter(qualityState)
        ).observeOn(Schedulers.io()).subscribe(
            new MatObserver()
        );

        // The log text labels scores 0, 1 and 2 and prints any other score with its number.
        String state = "模糊检测:state:" + qualityState + ",";
        if(qualityState == 0) {
            state += "太暗";
        } else if(qualityState == 1) {
            state += "模糊";
        } else if(qualityState == 2) {
            state += "清晰";
        } else {
            state += "清晰(带清晰度值)" + qualityState;
        }
        Log.w("state", state);

        // Keeps only the highest-scoring frame and releases the one it replaces. With scores 1, 2,
        // 2, 3, photos are built at 1, 2 and 3; the second 2 does not beat the first.
        if(isFirst) {
            AppLog.logWarningTagged(TAG, "qualityState="+qualityState);
            if (qualityState > bestQuality) {
                FacePhotoBean firstFacePhoto = buildFacePhoto(cameraFrame, matModel, faceRect, bgColor, qualityState);
                if(this.firstFacePhoto != null) {
                    this.firstFacePhoto.release();
                }
                this.firstFacePhoto = firstFacePhoto;

                bestQuality = qualityState;
            }
            // With the default limit of 5, the fifth qualifying frame returns true even if it did
            // not raise the best score.
            int maxCount = ruleData != null ? ruleData.getFirstPictureMaxCount() : 5;
            if (++this.photoCount >= maxCount) {
                return true;
            }
            return false;
        } else {
            // Background frames are always stored once they pass the checks, numbered in capture
            // order.
            FacePhotoBean facePhotoBean = buildFacePhoto(cameraFrame, matModel, faceRect, bgColor, qualityState);
            facePhotoBean.index = ++this.photoIndex;
            checkOrPutBackgroundPhotosMap(facePhotoBean);
            return true;
        }
    }

    /**
     * Synchronized, and removes any pending post before adding a new one, so repeated calls
     * collapse into one run. Calls at 0 ms and 300 ms give a single run at 800 ms. The handler is
     * created lazily on the main looper and shared through FaceHelper.
     */
    public final synchronized void scheduleDetect() {
        AppLog.logWarningTagged("DalvaRenPresenter", "mIsRecognizingFace=" + isRecognizingFace);
        if(isRecognizingFace) {
            return;
        }

        if(FaceHelper.handler == null) {
            FaceHelper.handler = new Handler(Looper.getMainLooper());
        }
        FaceHelper.handler.removeCallbacks(detectRunnable);
        if(FaceHelper.handler == null) {
            FaceHelper.handler = new Handler(Looper.getMainLooper());
        }
        FaceHelper.handler.postDelayed(detectRunnable, 500);
    }

    /**
     * Shrinks each photo so its longer side is 240 and recycles the source bitmap. It then encodes
     * each photo as JPEG quality 75 and Base64, and builds one map per photo. Afterwards it
     * publishes the list as faceImages and, when needsRecognition is set, schedules recognition.
     */
    @SuppressLint("CheckResult")
    public final void compressPhotos(List<FacePhotoBean> photos) {
        // The index sent is the photo's position in the list starting at 1, not
        // FacePhotoBean.index.
        int photoIndex = 1;
        List<Map<String, String>> photoInfos = new ArrayList<>();
        for (FacePhotoBean photo : photos) {
            AppLog.logWarningTagged("DalvaRenPresenter", "photoBean=" + photo);
            if (photo != null && photo.sourceBitmap != null) {
                Bitmap sourceBitmap = photo.sourceBitmap;
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // For 640x480 the scale is 640/240 ≈ 2.67, giving 240x180.
                int[] dimens = this.calcScaledSize(width, height, 240);
                Bitmap clippedBitmap = Bitmap.createScaledBitmap(sourceBitmap, dimens[0], dimens[1], false);
                if (!sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
                if (!sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
                photo.bitmapClip = clippedBitmap;
            } else {
                AppLog.logInfoTagged("DalvaRenPresenter", "photoBean is null");
            }
            AppLog.logWarningTagged("DalvaRenPresenter", "photoBean=" + photo);
            Bitmap bitmapClip;
            if (photo != null) {
                if ((bitmapClip = photo.bitmapClip) != null) {
                    try {
                        if (this.compressStream == null) {
                            this.compressStream = new ByteArrayOutputStream();
                        }
                        // Reset so each photo's bytes start from an empty buffer in the shared
                        // stream.
                        this.compressStream.reset();
                        bitmapClip.compress(Bitmap.CompressFormat.JPEG, 75, this.compressStream);
                        byte[] array = this.compressStream.toByteArray();
                        AppLog.logWarningTagged("compressBitmap", "base64Encoder byteArray=" + array.length);
                        // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
                        photo.photoBase64 = Base64.encodeToString(array, 0);
                        photo.photoSize = array.length;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Map<String, String> photoInfo = new HashMap<>();
            photoInfo.put("image", photo.photoBase64);
            photoInfo.put("index", String.valueOf(photoIndex));
            photoInfo.put("background", photo.background);
            photoInfos.add(photoInfo);
            ++photoIndex;
        }
        try {
            if (this.compressStream != null) {
                this.compressStream.close();
                this.compressStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Replaces any earlier list entirely.
        this.faceImages = photoInfos;
        this.hasPhotos = true;
        if (this.needsRecognition) {
            scheduleDetect();
        }
    }

    /**
     * Adds a photo to its colour group. An existing group is re-sorted with BlurStateComparator
     * and then capped: 8 with one colour, 4 with two, 2 with three, and 8 with four or more. Over
     * the cap, the last element after sorting is removed. With two colours and four photos in a
     * group, a fifth is added and then one is dropped, leaving 4. Only one element goes per call,
     * so a group filled under a larger cap shrinks by one per added photo.
     */
    private void checkOrPutBackgroundPhotosMap(FacePhotoBean facePhotoBean) {
        int filterCount;
        if (!this.backgroundPhotos.containsKey(facePhotoBean.background)) {
            List<FacePhotoBean> backgroundFaceList = new ArrayList<>();
            this.backgroundPhotos.put(facePhotoBean.background, backgroundFaceList);
            backgroundFaceList.add(facePhotoBean);
            ++this.groupCount;
        } else {
            List<FacePhotoBean> backgroundFaceList = this.backgroundPhotos.get(facePhotoBean.background);
            backgroundFaceList.add(facePhotoBean);
            Collections.sort(backgroundFaceList, new BlurStateComparator(this));
            int backgroundListSize = backgroundFaceList.size(); //当前背景的人脸图片数
            int mapSize = this.backgroundPhotos.size();   // 背景数
            if (mapSize != 1) {   //不止一个背景时只保留有限的人脸照片
                if(mapSize == 2) {
                    filterCount = 4;
                } else if(mapSize == 3) {
                    filterCount = 2;
                } else {
                    filterCount = 8;
                }
            } else {
                filterCount = 8;
            }
            if (backgroundListSize > filterCount) {
                backgroundFaceList.remove(backgroundFaceList.size() - 1);
            } else {
                ++this.groupCount;
            }
        }
    }

    /**
     * Only NV21 frames are decoded: the whole frame is compressed to JPEG at quality 100 and
     * decoded back. Any other format leaves sourceBitmap null. The gray field holds the matrix
     * passed in as matGray.
     */
    public final FacePhotoBean buildFacePhoto(Frame cameraFrame, Mat matGray, Rect faceRect, String background, int qualityState) {
        FacePhotoBean facePhotoBean = new FacePhotoBean();
        facePhotoBean.gray = matGray;
        AppLog.logWarningTagged(TAG, "background=" + background);
        facePhotoBean.background = background;
        facePhotoBean.faceRect = faceRect;
        Bitmap bitmap = null;
        int rotation = cameraFrame.getRotation();
        if (cameraFrame.getFormat() == ImageFormat.NV21) {
            YuvImage image = new YuvImage(cameraFrame.getData(), cameraFrame.getFormat(), cameraFrame.getSize().getWidth(), cameraFrame.getSize().getHeight(), null);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            android.graphics.Rect rect = new android.graphics.Rect(0, 0, cameraFrame.getSize().getWidth(), cameraFrame.getSize().getHeight());
            image.compressToJpeg(rect, 100, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }

        // Rotation applies the frame's rotation angle; at 90 degrees a 640x480 bitmap becomes
        // 480x640. The unrotated bitmap is recycled once it is replaced.
        if (bitmap != null && rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = newBitmap;
        }
        facePhotoBean.sourceBitmap = bitmap;
        facePhotoBean.orientation = rotation;
        facePhotoBean.blurState = qualityState;

        return facePhotoBean;
    }

    /**
     * 根据原始尺寸，计算长宽（保持长宽比不变，一边等于baseSize, 另一边小于baseSize）
     * @param originWidth   原始宽
     * @param originHeight  原始高
     * @return              长宽数组
     */
    public final int[] calcScaledSize(int originWidth, int originHeight, int baseSize) {
        // The longer side becomes baseSize and the shorter side is truncated. 480x640 with base
        // 240 gives 180x240; a square takes the else branch and gives 240x240. Smaller inputs are
        // scaled up: 120x90 gives 240x180.
        int dstWidth, dstHeight;
        int maxLength = Math.max(originWidth, originHeight);
        float scale = maxLength * 1.0f / baseSize;
        if(originWidth > originHeight) {
            dstWidth = baseSize;
            dstHeight = (int) (originHeight / scale);
        } else {
            dstWidth = (int) (originWidth / scale);
            dstHeight = baseSize;
        }
        return new int[]{dstWidth, dstHeight};
    }

    /**
     * Without a photo or bitmap this shows status 12 and clears isProcessing. Otherwise the file
     * is saved on the io scheduler and handled on the main thread. There, a network check comes
     * before asking for upload keys, with ImageUploadCallback receiving the response.
     */
    public final void uploadFirstPhoto(FacePhotoBean firstFacePhoto) {
        if(firstFacePhoto == null || firstFacePhoto.sourceBitmap == null) {
            ((AliveDetectActivity) view).resetAndShowStatus(12);
            isProcessing = false;
            return;
        }
        Observable.<String>create(
            emitter -> saveBitmapToFile(firstFacePhoto, emitter)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            (Consumer<String>) filePath -> {
                if (!FaceHelper.isNetworkAvailable()) {
                    handleErrorCode( String.valueOf(7), null);
                } else {
                    List<String> filePaths = new ArrayList<>();
                    filePaths.add(filePath);
                    AppUtils.appConfig.requestUploadKeys(filePaths, ((AliveDetectActivity) view).bindToDestroy(),
                            new ImageUploadCallback(FacePresenter.this));
                }
            },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Round-robins over the colour groups: for rank i from 0 to 7 it takes the i-th photo of each
     * group in insertion order. Each group visited counts, even one with no photo at that rank,
     * and the loop stops after eight visits. With groups A(5), B(3), C(1) it takes A0 B0 C0, A1
     * B1, A2 B2, which is 7 photos. The picks are then merged, sorted with IndexComparator, and
     * emitted after the groups are cleared.
     */
    public void filterPhotos(ObservableEmitter<List<FacePhotoBean>> emitter) throws Exception {
        AppLog.logVerbose("ee-map:" + backgroundPhotos.size());
        AppLog.logVerbose("ee-size:" + groupCount);
        LinkedHashMap<String, List<FacePhotoBean>> filterMap = new LinkedHashMap<>();
        int count = 0;
        rei:
        for (int i = 0; i < 8; i++) {
            for (String keySet : backgroundPhotos.keySet()) {
                List<FacePhotoBean> faceList = backgroundPhotos.get(keySet);
                List<FacePhotoBean> filterList = filterMap.get(keySet);
                if (filterList == null) {
                    filterList = new ArrayList<>();
                    filterMap.put(keySet, filterList);
                }
                if (faceList.size() > i) {
                    filterList.add(faceList.get(i));
                }
                count++;
                if (count >= 8) {
                    break rei;
                }
            }
        }

        AppLog.logWarningTagged("DalvaRenPresenter", "filterMap=" + filterMap);
        List<FacePhotoBean> allFaceList = new ArrayList<>();
        for (String keySet : filterMap.keySet()) {
            allFaceList.addAll(filterMap.get(keySet));
        }
        Collections.sort(allFaceList, new IndexComparator(this));
        AppLog.logVerboseTagged("DalvaRenPresenter", "ee-total size:" + allFaceList.size());
        AppLog.logValue(allFaceList);

        backgroundPhotos.clear();
        filterMap.clear();
        emitter.onNext(allFaceList);
        emitter.onComplete();
    }

    /**
     * The upload runs asynchronously, while compression runs at once on the calling thread.
     */
    public void onPhotosReady(List<FacePhotoBean> photos) throws Exception {
        uploadFirstPhoto(firstFacePhoto);
        compressPhotos(photos);
    }

    /**
     * Shows status 12 and clears isProcessing so a new round can begin.
     */
    public void onRecognizeError(Throwable e) throws Exception {
        ((AliveDetectActivity) view).resetAndShowStatus(12);
        isProcessing = false;
        AppLog.logError("人脸最后计算出错", e);
    }

    /**
     * The Boolean is ignored; the activity is reset only while its status is 0.
     */
    public void onCheckResult(Boolean s) throws Exception {
        if(((AliveDetectActivity) view).getStatus() == 0){
            ((AliveDetectActivity) view).resetState();
        }
    }

    /**
     * Scales the photo so its longer side is 640 (1280x720 becomes 640x360), skipping the scale
     * when the size already matches. It then round-trips the bitmap through JPEG quality 75 into
     * bitmapClip. That bitmap is written to a fixed file in the app's external DCIM folder,
     * overwriting the previous one.
     */
    public void saveBitmapToFile(FacePhotoBean photoBean, ObservableEmitter<String> emitter) throws Exception {

        Bitmap originBitmap = photoBean.sourceBitmap;
        int[] dimens = FacePresenter.this.calcScaledSize(originBitmap.getWidth(),
                originBitmap.getHeight(), 640);
        int dstWidth = dimens[0];
        int dstHeight = dimens[1];

        Bitmap bmp = null;
        if (originBitmap != null) {
            Bitmap tmpBmp;
            if(dstWidth != originBitmap.getWidth() || dstHeight != originBitmap.getHeight()) {
                tmpBmp = Bitmap.createScaledBitmap(originBitmap, dstWidth, dstHeight, false);
            } else {
                tmpBmp = originBitmap;
            }
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                tmpBmp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                byte[] byteArray = baos.toByteArray();
                AppLog.logWarningTagged("compressBitmap", "byteArray=" + byteArray.length);
                bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // When no scaling happened, tmpBmp is originBitmap; the isRecycled check stops the
                // second recycle call on the same bitmap.
                if (!originBitmap.isRecycled()) {
                    originBitmap.recycle();
                }
                if (!tmpBmp.isRecycled()) {
                    tmpBmp.recycle();
                }
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        photoBean.bitmapClip = bmp;
        String absolutePath = new File(AppUtils.application.getExternalFilesDir
                (Environment.DIRECTORY_DCIM), "first_big_face.jpg").getAbsolutePath();
        if (photoBean.bitmapClip != null && !TextUtils.isEmpty(absolutePath)) {
            FileOutputStream outputStream = null;
            try {
                File file = new File(absolutePath);
                File dirFile = file.getParentFile();
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                outputStream = new FileOutputStream(file);
                photoBean.bitmapClip.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is emitted whether or not a bitmap was written.
        emitter.onNext(absolutePath);
        emitter.onComplete();
    }

    /**
     * Clears isCancelled and disposes the stored subscription if it is still live.
     */
    public void cancelRecognize() {
        isCancelled = false;
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
