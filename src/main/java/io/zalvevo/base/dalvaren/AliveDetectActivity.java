/*
 * Runs a camera face-capture screen: camera frames are turned into upright grayscale OpenCV images
 * and handed to the presenter, and status codes drive the on-screen notice, the scan view and the
 * result screens. Frames arrive in frameListener, which calls captureFace only while the scan
 * view's status is 2 through 5 and reports each outcome back as a status. Notices go through
 * NoticeHandler on the UI thread, scan-view states go through StatusRunnable, and final screens go
 * through showStatus. The static start method launches the screen through a headless result
 * fragment, finishWithResult packs the outcome into the result Intent, and handleResult turns it
 * into a callback. The presenter's counters and flags, currentStatus, sessionId and stopped are
 * shared between the frame thread and the UI thread, and resetState clears them before fetching
 * the rule again.
 */
package io.zalvevo.base.dalvaren;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.cameraview.CameraView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zalvevo.base.dalvaren.R;

import face.brush.alive.core.CameraStateListener;
import face.brush.alive.core.PreviewSizeSelector;
import app.face.report.FaceApi;
import app.face.report.FaceApiImpl;
import app.face.contract.FaceDataCallback;
import app.face.contract.FaceDataListener;
import app.face.detect.FaceDetector;
import app.dalvaren.marker.FaceDetectMarker;
import app.dalvaren.presenter.BrushRuleCallback;
import app.dalvaren.presenter.DetectionStateConsumer;
import app.dalvaren.presenter.FacePresenter;
import app.dalvaren.presenter.IgnoringErrorConsumer;
import app.dalvaren.imaging.FaceHelper;
import app.log.AppLog;

import com.otaliastudios.cameraview.Size;
import com.otaliastudios.cameraview.Frame;
import com.otaliastudios.cameraview.FrameProcessor;

import app.init.tracking.AppUtils;
import app.activityresult.ActivityResultFragment;
import app.activityresult.ActivityResultRequester;
import app.activityresult.FragmentRequester;
import app.activityresult.ResultForwarder;
import app.activityresult.ResultTarget;
import vendor.tracking.analytics.kit.event.ToastUtils;

import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;
import io.zalvevo.base.dalvaren.bean.LiveInitParams;
import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;
import io.zalvevo.base.dalvaren.widget.DalvaRenView;
import io.zalvevo.base.dalvaren.widget.FaceDetectionFloatView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.objdetect.CascadeClassifier;

/**
 * The presenter keeps this activity as its view and casts it back to AliveDetectActivity, so the
 * frame code and the presenter call its public fields and methods directly.
 */
public class AliveDetectActivity extends AppCompatActivity implements  FaceDataListener, FaceDetectMarker, View.OnClickListener {

    public CameraView cameraView;
    /**
     * Holds the capture state (photo counts, flags, rule data) that frameListener reads on each
     * frame and that resetState clears.
     */
    public FacePresenter presenter;

    // ----------动画相关------------------------
    public DalvaRenView dalvaRenView;

    public LottieAnimationView animationView;
    public TextView noticeText;
    public TextView subNoticeText;
    public TextView bottomButton;
    public View bottomBgView;
    public View backView;
    public ImageView scaleImage;

    /**
     * Created in onCreate; postStatus locks on it, so a postStatus call before onCreate would
     * throw a NullPointerException.
     */
    public NoticeHandler handler;

    /**
     * Set by showStatus and zeroed by resetState; onClick reads it to choose between leaving and
     * retrying, and onPause reports it.
     */
    public int currentStatus;

    /**
     * Volatile because the frame thread reads it while other threads may write it.
     */
    public volatile String sessionId;
    /**
     * When true, postStatus drops statuses 4 and 5; resetState sets it back to false.
     */
    public volatile boolean stopped;

    /**
     * Called for each camera frame, off the UI thread, so all UI work here is posted rather than
     * done directly.
     */
    public FrameProcessor frameListener = new FrameProcessor() {
        @Override
        public void process(Frame frame) {
            // The start time is logged against the end time at the bottom as the cost of handling
            // one frame.
            long start = System.currentTimeMillis();
            AliveDetectActivity activity = AliveDetectActivity.this;
            FacePresenter facePresenter = activity.presenter;
            // Read once, so every capture from this frame uses the same session id even if the
            // field changes during the frame.
            String frameSessionId = activity.sessionId;
            if (frame.getData() != null) {
                Size size = frame.getSize();
                // Rejects frames with a zero area. A 0x480 size fails the check just like a
                // missing size does.
                if (size != null && size.getHeight() * size.getWidth() != 0) {
                    // Only scan statuses 2 through 5 inclusive capture photos; at any other status
                    // the frame is logged and skipped.
                    if (((AliveDetectActivity) facePresenter.view).getStatus() >= 2
                            && ((AliveDetectActivity) facePresenter.view).getStatus() < 6) {
                        AppLog.logDebugTagged("DalvaRenPresenter", "frame=" + frame);
                        // The Mat takes the frame height as its row count and the frame width as its
                        // column count. The submat below spans the whole Mat, so it is a view over
                        // mat's buffer, not a copy.
                        Mat mat = new Mat(frame.getSize().getHeight(), frame.getSize().getWidth(), org.opencv.core.CvType.CV_8UC1);
                        // Because the type is single-channel 8-bit, the Mat holds height*width
                        // bytes, taken from the start of the frame data.
                        mat.put(0, 0, frame.getData());
                        Mat gray = mat.submat(0, frame.getSize().getHeight(), 0, frame.getSize().getWidth());
                        // An empty view leaves gray null, and captureFace still receives that
                        // null.
                        if (gray.rows() * gray.cols() == 0) {
                            AppLog.logError("graySrc.rows() * graySrc.cols() == 0");
                            gray = null;
                        } else {
                            // rotate the gray image upright according to the frame rotation
                            int rotation = frame.getRotation();
                            Mat rotated = new Mat();
                            if (rotation == 270) {
                                Mat transposed = gray.t();
                                Core.flip(transposed, rotated, -1);
                                // Only the submat header is released; mat itself is still passed
                                // to captureFace below.
                                FaceHelper.release(gray);
                                FaceHelper.release(transposed);
                                gray = rotated;
                            } else if (rotation == 180) {
                                Core.flip(gray, rotated, -1);
                                FaceHelper.release(gray);
                                gray = rotated;
                            } else if (rotation == 90) {
                                Mat transposed = gray.t();
                                Core.flip(transposed, rotated, 1);
                                FaceHelper.release(gray);
                                FaceHelper.release(transposed);
                                gray = rotated;
                            } else if (rotation == 0) {
                                // At rotation 0 gray stays the unrotated view, and the empty Mat
                                // made for the result is freed.
                                FaceHelper.release(rotated);
                            } else {
                                gray = rotated;
                            }
                        }
                        AppLog.logDebugTagged("handleCameraFrameTAG", "gray=" + gray);
                        // The first-photo phase lasts while photoCount is below the rule's
                        // maximum, or below 5 with no rule. With a maximum of 3, the first capture
                        // is attempted while photoCount is 0, 1 and 2.
                        int photoCount = facePresenter.photoCount;
                        BrushRuleDataBean ruleData = facePresenter.ruleData;
                        if (photoCount < (ruleData != null ? ruleData.getFirstPictureMaxCount() : 5)) {
                            // The true flag marks a first-phase capture. On success the scan view
                            // moves to state 4 on the UI thread and the presenter's
                            // cancelRecognize is called; on failure notice 2 is posted.
                            boolean firstSuccess = facePresenter.captureFace(frame, mat, gray, frameSessionId, true);
                            AppLog.logWarningTagged("DalvaRenPresenter", "firstSuccess=" + firstSuccess);
                            if (firstSuccess) {
                                AliveDetectActivity view = (AliveDetectActivity) facePresenter.view;
                                view.updateBrushState(4);
                                facePresenter.cancelRecognize();
                            } else {
                                ((AliveDetectActivity) facePresenter.view).postStatus(2);
                                // On timeout this listener is taken out of the camera's frame
                                // processors and the screen shows status 9. hideScaleImage touches
                                // a view, so it is posted to the UI thread, and resetAndShowStatus
                                // posts its own UI work.
                                if (facePresenter.isCancelled) {
                                    AliveDetectActivity view = (AliveDetectActivity) facePresenter.view;
                                    // Status 4 is reported with a false flag before the frame
                                    // processor is removed.
                                    ToastUtils.trackStatus(view.getLogTag(), 4, view.getFromType(), false);
                                    CameraView camera = view.cameraView;
                                    FrameProcessor listener = view.frameListener;
                                    if (listener != null) {
                                        camera.removeFrameProcessor(listener);
                                    }
                                    view.runOnUiThread(() -> view.hideScaleImage());
                                    view.resetAndShowStatus(9);
                                }
                            }
                        } else if (facePresenter.captureFace(frame, mat, gray, frameSessionId, false)) {
                            ((AliveDetectActivity) facePresenter.view).postStatus(4);
                        } else {
                            ((AliveDetectActivity) facePresenter.view).getStatus();
                        }
                    } else {
                        // Logs a fixed message and skips the frame.
                        AppLog.logWarningTagged("DalvaRenPresenter",
                                "\u6570\u636e\u91c7\u96c6\u5b8c\u6210\uff0c\u4e0d\u5728\u91c7\u96c6\u7167\u7247");
                    }
                } else {
                    // Both failure branches log the same message, whether the data, the size or
                    // the area was the problem.
                    AppLog.logErrorTagged("DalvaRenPresenter",
                            "frame.getData() == null || frame.getSize() == null || frame.getSize().getHeight() * frame.getSize().getWidth() == 0");
                }
            } else {
                AppLog.logErrorTagged("DalvaRenPresenter",
                        "frame.getData() == null || frame.getSize() == null || frame.getSize().getHeight() * frame.getSize().getWidth() == 0");
            }
            Log.d("time", "cost(ms):" + (System.currentTimeMillis() - start));
        }
    };
    /**
     * Feeds this activity's lifecycle events to bindToDestroy, which ends the rule request at
     * ON_DESTROY.
     */
    public final com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider = new AndroidLifecycle(this);

    /**
     * The caller must be a FragmentActivity, because of the cast below, and initParams must be
     * non-null, because fromType is read. A null or destroyed activity only logs and returns, and
     * the callback is never called.
     */
    public static void start(Activity activity, LiveInitParams initParams, FaceDataCallback faceDataCallback) {
        if (activity == null || activity.isDestroyed()) {
            AppLog.logDebugTagged("DalvaRenActivity", "activity=" + activity + ";callback=" + faceDataCallback);
            return;
        }
        Intent intent = new Intent(activity, AliveDetectActivity.class);
        intent.putExtra("brush_config", initParams);
        // MOCK puts a FaceApiImpl in AppUtils.appConfig and saves the previous config only the
        // first time. A second MOCK start leaves the saved one alone, and a later non-MOCK start
        // puts it back if a FaceApiImpl is still in place.
        if ("MOCK".equals(initParams.fromType)) {
            if (originalDetector == null) {
                originalDetector = AppUtils.appConfig;
            }
            AppUtils.appConfig = new FaceApiImpl();
        } else if (AppUtils.appConfig.getClass().equals(FaceApiImpl.class)) {
            AppUtils.appConfig = originalDetector;
        }
        FragmentActivity context = (FragmentActivity) activity;
        ResultTarget resultTarget = new DetectResultTarget(faceDataCallback);
        ActivityResultRequester activityResultRequester = new ActivityResultRequester(context);
        ResultForwarder resultForwarder = new ResultForwarder(resultTarget);
        // The result fragment is found by its fixed tag or added once. The lock keeps concurrent
        // calls from adding two, and commitNowAllowingStateLoss adds it at once, so it is usable
        // on the next line even after state has been saved.
        FragmentRequester fragmentRequester = (FragmentRequester) activityResultRequester.factory;
        ActivityResultFragment resultFragment;
        synchronized (fragmentRequester) {
            if (fragmentRequester.fragment == null) {
                androidx.fragment.app.FragmentManager fragmentManager = fragmentRequester.fragmentManager;
                ActivityResultFragment existing = null;
                Fragment fragment = fragmentManager.findFragmentByTag("com.melsaria.rxactivity.result");
                if (fragment instanceof ActivityResultFragment) {
                    existing = (ActivityResultFragment) fragment;
                }
                if (existing == null) {
                    existing = new ActivityResultFragment();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(existing, "com.melsaria.rxactivity.result");
                    transaction.commitNowAllowingStateLoss();
                }
                fragmentRequester.fragment = existing;
            }
            resultFragment = fragmentRequester.fragment;
        }
        // The callback is stored under the pre-incremented code, and that same field value is
        // passed to startActivityForResult. The counter starts at 0x1000, so the first code is 0x1001.
        int requestCode = ++resultFragment.requestCodeLimit;
        resultFragment.pendingCallbacks.put(requestCode, resultForwarder);
        // The fragment, not the caller, starts the activity, so the result returns to the fragment
        // under this code, where resultForwarder is registered.
        resultFragment.startActivityForResult(intent, resultFragment.requestCodeLimit);
    }


    /**
     * requestWindowFeature has to come before setContentView. The handler and presenter are
     * created here, so nothing may post a status before onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_brush_face);
        initViews();
        handler = new NoticeHandler(this);
        presenter = new FacePresenter(this, getApplicationContext());
        Intent intent = getIntent();
        if(intent!=null){
            // If the extra is absent, initParams stays null: getFromType then returns an empty
            // string, and resetState falls back to scene type 1.
            presenter.initParams = intent.<LiveInitParams>getParcelableExtra("brush_config");
        }
    }

    /**
     * Clears queued notices so none are handled after destruction; the handler's weak reference
     * covers anything already running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reports the current status and hands screen brightness back to the system, undoing onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.trackStatus(getLogTag(), currentStatus, getFromType(), false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
    }

    /**
     * When the native library is loaded, the presenter's consumers are attached to the detector. A
     * non-empty classifier is reported ready at once with TRUE; otherwise the loader callback is
     * called with 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        FaceDetector faceDetector = presenter.detector;
        DetectionStateConsumer readyConsumer = new DetectionStateConsumer(presenter);
        IgnoringErrorConsumer errorConsumer = IgnoringErrorConsumer.INSTANCE;
        if (!FaceDetector.loaded) {
            try {
                new Throwable("load opencv_java3.so fail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            faceDetector.readyConsumer = readyConsumer;
            faceDetector.errorConsumer = errorConsumer;
            CascadeClassifier classifier = faceDetector.cascadeClassifier;
            if (classifier != null && !classifier.empty()) {
                try {
                    readyConsumer.accept(Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                faceDetector.loaderCallback.onManagerConnected(0);
            }
        }
        float brightness = getWindow().getAttributes().screenBrightness;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Forces full brightness while the screen is in front; onPause undoes it.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
    }

    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToDestroy() {
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    public final void setBottomBgSelected(boolean isSelected) {
        bottomBgView.setSelected(isSelected);
        bottomBgView.setVisibility(View.VISIBLE);
    }

    /**
     * Can be called from the frame thread, because StatusRunnable touches dalvaRenView only on the
     * UI thread.
     */
    public void updateBrushState(int type) {
        runOnUiThread(new StatusRunnable(this, type));
    }

    /**
     * The live_status extra overrides resultCode. finishWithResult(11, …) returns RESULT_OK (-1)
     * but puts live_status 11, so onSuccess is called; status 10 calls onTooManyTimes; anything
     * else, including a null Intent, calls onFailure.
     */
    public static void handleResult(FaceDataCallback callback, int resultCode, Intent data) {
        LiveResultDataBean resultDataBean = null;
        if (data != null) {
            data.getStringExtra("error_msg");
            resultCode = data.getIntExtra("live_status", resultCode);
            resultDataBean = data.getParcelableExtra("live_detect_result");
        }
        // The callbacks always get a bean, an empty one if none came back.
        if (resultDataBean == null) {
            resultDataBean = new LiveResultDataBean();
        }
        if (resultCode == 10) {
            resultDataBean.resultStatus = 0;
            callback.onTooManyTimes(resultDataBean);
        } else if (resultCode == 11) {
            // 检测成功
            resultDataBean.resultStatus = 1;
            callback.onSuccess(resultDataBean);
        } else {
            callback.onFailure(resultDataBean);
        }
    }

    /**
     * Carries the caller's callback through the result fragment to handleResult.
     */
    public static class DetectResultTarget extends ResultTarget {
        /**
         * The caller's callback, kept for the lifetime of the pending request.
         */
        public final FaceDataCallback host;

        public DetectResultTarget(FaceDataCallback host) {
            this.host = host;
        }
    }

    /**
     * Holds the activity weakly so queued notices don't keep a finished activity alive; messages
     * that arrive after it is collected are dropped.
     */
    public static class NoticeHandler extends Handler {

        public WeakReference<AliveDetectActivity> activityRef;
        /**
         * Time of the last notice shown, used by the 400 ms throttle.
         */
        public long lastUpdateTime = 0L;

        public NoticeHandler(AliveDetectActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AliveDetectActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Throttles notices to one per 400 ms: after one shown at 1000, a message at
                    // 1300 waits until 1400, unless a newer one is queued behind it.
                    if (System.currentTimeMillis() - lastUpdateTime < 400) {
                        // At most one delayed copy is queued. Message.obtain(msg) copies the
                        // message because the original is recycled after handleMessage returns.
                        if (!hasMessages(1)) {
                            sendMessageDelayed(Message.obtain(msg), 400 - (System.currentTimeMillis() - lastUpdateTime));
                        }
                        return;
                    }
                    lastUpdateTime = System.currentTimeMillis();
                    // arg1 carries the status code that postStatus set.
                    updateNotice(activity.noticeText, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Statuses 4 and 5 are queued behind pending notices; any other status first clears the queue
     * so it replaces older notices. Posting 2 and then 14 drops 2 if it has not been shown yet.
     */
    public synchronized void postStatus(int type) {
        synchronized (handler) {
            if (stopped && (type == 5 || type == 4)) {
                return;
            }
            Message msg = Message.obtain();
            msg.arg1 = type;
            msg.what = 1;
            if (type != 5 && type != 4) {
                handler.removeCallbacksAndMessages(null);
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * Returns an empty string when no init params were passed.
     */
    public final String getFromType() {
        LiveInitParams params = presenter.initParams;
        return params == null? "":params.fromType;
    }

    public final String getLogTag() {
        return AliveDetectActivity.class.getSimpleName();
    }

    /**
     * The frame thread reads this to decide whether to capture, so it reflects the scan view's own
     * state.
     */
    public int getStatus() {
        return dalvaRenView.getStatus();
    }


    /**
     * Maps a status to a string and a color; error statuses are red and success is green. An
     * unmapped code such as 17 leaves the text unchanged but still resets the color to the
     * default.
     */
    private static void updateNotice(TextView textView, int type) {
        AppLog.logWarningTagged("updateNotice", "textView=" + textView + ";status=" + type);
        if (textView == null) {
            return;
        }
        int text = 0;
        int colorId = R.color.color_CCFFFFFF;
        switch (type) {
            case 0:
                text = R.string.brush_recognition_loading;
                break;
            case 1:
                text = R.string.brush_be_ready;
                break;
            case 2:
                text = R.string.brush_look_screen;
                break;
            case 3:
            case 4:
                text = R.string.brush_be_ready;
                break;
            case 6:
                text = R.string.brush_recognizing;
                break;

            case 11:
                text = R.string.brush_success;
                colorId = R.color.color_23BE23;
                break;
            case 5:
                text = R.string.brush_keep_head;
                colorId = R.color.color_E62117;
                break;
            case 14:
                text = R.string.brush_face_too_dark;
                colorId = R.color.color_E62117;
                break;
            case 15:
                text = R.string.brush_face_too_low;
                colorId = R.color.color_E62117;
                break;
            case 16:
                text = R.string.brush_face_too_far;
                colorId = R.color.color_E62117;
                break;
            case 8:
            case 12:
                text = R.string.brush_recognition_failed;
                colorId = R.color.color_E62117;
                break;
            case 7:
                text = R.string.brush_no_network;
                colorId = R.color.color_E62117;
                break;
            case 10:
                text = R.string.brush_too_many_time;
                colorId = R.color.color_E62117;
                break;
            case 9:
                text = R.string.brush_timeout;
                colorId = R.color.color_E62117;
                break;
            case 13:
                text = R.string.brush_get_rule_fail;
                colorId = R.color.color_E62117;
                break;
            case 16999:
                text = R.string.brush_system_busy;
                colorId = R.color.color_E62117;
                break;
            case 16705:
                text = R.string.brush_not_support;
                colorId = R.color.color_E62117;
                break;
        }
        if (text != 0) {
            textView.setText(text);
        }
        Context context = textView.getContext();
        if (context!=null)
        {
            textView.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    public void hideScaleImage() {
        scaleImage.setVisibility(View.GONE);
    }

        /**
         * Holds the FaceApi that was in place before a MOCK start swapped it.
         */
        public static FaceApi originalDetector;


    /**
     * Touches views, so it has to run on the UI thread; resetAndShowStatus posts it there. The
     * sub-notice shows only for 12, 8, 16704 and 10. Statuses 10 and 16705 get the back button and
     * are both reported as 10; any other status gets try again.
     */
    public void showStatus(int status) {
        this.currentStatus = status;
        scaleImage.setVisibility(View.GONE);
        animationView.clearAnimation();
        animationView.setVisibility(View.VISIBLE);
        updateBrushState(6);
        postStatus(status);
        ToastUtils.showStatusAnimation(animationView, status);
        //------下方按钮------
        bottomButton.setVisibility(View.VISIBLE);
        setBottomBgSelected(false);
        if (status != 12 && status != 8 && status != 16704 && status != 10) {
            subNoticeText.setVisibility(View.GONE);
        } else {
            subNoticeText.setVisibility(View.VISIBLE);
        }
        if (status == 10 || status == 16705) {
            bottomButton.setText(R.string.brush_back_to_safety);
            ToastUtils.trackStatus(getLogTag(), 10, getFromType(), true);
        } else {
            bottomButton.setText(R.string.brush_try_again);
            ToastUtils.trackStatus(getLogTag(), status, getFromType(), true);
        }
    }

    /**
     * Cancels recognition first and then posts showStatus, so it can be called from the frame
     * thread.
     */
    public void resetAndShowStatus(int status) {
        presenter.cancelRecognize();
        runOnUiThread(() -> showStatus(status));
    }


    /**
     * Status 1 plays the scanning animation; any other value plays the finished one. A non-null
     * listener is added to the view's listeners.
     */
    public final void playAnimation(int preScanningStatus, int repeatCount, AnimatorListenerAdapter listener) {
        animationView.clearAnimation();
        animationView.setVisibility(View.VISIBLE);
        // 判断是动画扫描还是动画完成
        String lottiePath;
        if (preScanningStatus == 1) {
            lottiePath = "anim_brush_scan_up_down.json";
        } else {
            lottiePath = "anim_brush_scan_finished.json";
        }
        animationView.setAnimation(lottiePath);
        animationView.setRepeatCount(repeatCount);
        animationView.playAnimation();
        if (listener != null) {
            animationView.addAnimatorListener(listener);
        }
    }

    /**
     * Any status other than 11 becomes the result code itself, so 8 returns result code 8 with
     * live_status 8, and handleResult then calls onFailure.
     */
    public void finishWithResult(int status, LiveResultDataBean resultDataBean, String errorMsg) {
        Intent intent = new Intent();
        intent.putExtra("live_detect_result", resultDataBean);
        if (!TextUtils.isEmpty(errorMsg)) {
            intent.putExtra("error_msg", errorMsg);
        }
        intent.putExtra("live_status", status);
        // success is reported as RESULT_OK, every other status is passed on as the result code
        int resultCode = status == 11 ? RESULT_OK : status;
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Clears the stopped flag, the presenter's capture state and the scan view, and then fetches
     * the rule again, the same as a fresh start. When offline, code "7" goes to handleErrorCode,
     * which is the no-network notice code.
     */
    public void resetState() {
        int sceneType = 0;
        this.stopped = false;
        currentStatus = 0;
        presenter.isDetectingFace = false;
        presenter.noFaceCount = 0;
        presenter.firstFacePhoto = null;
        presenter.photoCount = 0;

        dalvaRenView.sweepAngle = 0;
        dalvaRenView.faceFlags.clear();
        dalvaRenView.handleStatus(0);

        scaleImage.setVisibility(View.VISIBLE);

        subNoticeText.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
        animationView.setImageResource(0);
        animationView.setVisibility(View.INVISIBLE);
        bottomBgView.setVisibility(View.GONE);
        // 重置行内认证数据
        presenter.backgroundPhotos.clear();
        presenter.isProcessing = false;
        presenter.hasPhotos = false;
        presenter.needsRecognition = false;
        presenter.isCancelled = false;
        // 重新拉取刷脸规则
        if (!FaceHelper.isNetworkAvailable()) {
            presenter.handleErrorCode(String.valueOf(7), null);
        } else {
            // Ties the rule request to ON_DESTROY of the presenter's view.
            com.trello.rxlifecycle2.LifecycleTransformer transformer = ((AliveDetectActivity) presenter.view).bindToDestroy();
            LiveInitParams initParams = presenter.initParams;
            if (initParams != null) {
                sceneType = initParams.sceneType;
            }
            // A missing or zero scene type is sent as 1, so the body is
            // {"sceneType":1,"businessId":…} in that case.
            if (sceneType == 0) {
                sceneType = 1;
            }
            String businessId = presenter.businessId;
            BrushRuleCallback ruleCallback = new BrushRuleCallback(presenter);
            JSONObject object = new JSONObject();
            try {
                object.put("sceneType", sceneType);
                object.put("businessId", businessId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FaceApi faceApi = AppUtils.appConfig;
            // With no FaceApi configured the request is skipped, so ruleCallback is never called.
            if (faceApi != null) {
                faceApi.requestFaceRisk("/gapi/midendrisk/public/risk/component/getFaceFlashRule", transformer,
                        object.toString(), ruleCallback);
            }
        }
    }



    /**
     * Sizes the animation and the camera preview to the screen width less 56 dp on each side. At
     * 1080 px wide, where 56 dp is 168 px and 128 dp is 384 px, both are 744 px wide.
     */
    public void initViews() {
        cameraView = findViewById(R.id.cameraview);
        FaceDetectionFloatView faceDetectionFloatView = findViewById(R.id.view_face_rect);
        dalvaRenView = findViewById(R.id.bf_brush_face);
        animationView = findViewById(R.id.animation_view);
        noticeText = findViewById(R.id.tv_notice);
        subNoticeText = findViewById(R.id.tv_sub_notice);
        bottomButton = findViewById(R.id.btn_bottom);
        bottomButton.setOnClickListener(this);
        bottomBgView = findViewById(R.id.view_bottom_bg);
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        scaleImage = findViewById(R.id.img_scale);
        //中心顶部动画大小
        int lottieSize = FaceHelper.getScreenWidth(this) - FaceHelper.dp2px(this, 56.0F) * 2;
        MarginLayoutParams lp = (MarginLayoutParams) animationView.getLayoutParams();
        lp.width = lottieSize;
        lp.height = lottieSize;
        animationView.setLayoutParams(lp);
        //距离顶部高度
        int cameraWidth = FaceHelper.getScreenWidth(this) - FaceHelper.dp2px(this, 56.0F) * 2;
        int topMarginLine = FaceHelper.dp2px(this, 128.0F) + cameraWidth / 2;
        int topHeight = (int) (cameraWidth * 4 / 3f); // 拍照图片为4:3
        int cameraViewTopMargin = 0;
        if (topHeight / 2 < topMarginLine) {
            cameraViewTopMargin = topMarginLine - topHeight / 2;
        }
        MarginLayoutParams lpCameraView = (MarginLayoutParams) cameraView.getLayoutParams();
        lpCameraView.width = cameraWidth;
        lpCameraView.height = topHeight;
        lpCameraView.topMargin = cameraViewTopMargin;
        cameraView.setLayoutParams(lpCameraView);

        // AppUtils.appConfig must already be set here, since its bindView is called directly.
        AppUtils.appConfig.bindView(noticeText);
        AppUtils.appConfig.bindView(subNoticeText);
        AppUtils.appConfig.bindView(bottomButton);
        // Lets the camera open and close with this activity's lifecycle.
        cameraView.setLifecycleOwner(this);
        dalvaRenView.setDalvaRenListener(this);
        cameraView.addCameraListener(new CameraStateListener(this));
        cameraView.setPreviewSize(new PreviewSizeSelector(this));
        animationView.setImageAssetsFolder("images/");
    }

    /**
     * Statuses 10 and 16705 finish with that status and report action 2; other statuses report
     * action 1 and restart through resetState. Back calls finish without setting a result, and
     * either branch ends with the click tracking call.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bottom) {
            if (currentStatus == 10
                    || currentStatus == 16705) {
                finishWithResult(currentStatus, null, "");
                String fromType = getFromType();
                FaceApi faceApi = AppUtils.appConfig;
                if (faceApi != null) {
                    faceApi.reportClick(currentStatus, 2, fromType);
                }
            } else {
                String fromType = getFromType();
                FaceApi faceApi = AppUtils.appConfig;
                if (faceApi != null) {
                    faceApi.reportClick(currentStatus, 1, fromType);
                }
                ToastUtils.trackStatus(getLogTag(), currentStatus, getFromType(), false);
                resetState();
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
