/*
 * When the ring animation ends, this listener moves the view to status 6 and stops the host
 * activity's camera frame processing. Unless the presenter is already processing, it then checks
 * the network, the grouped photo count and the number of background colors collected. If all three
 * checks pass, it filters the photos on an IO thread and hands the result, or the error, back to
 * the presenter on the main thread.
 */
package app.dalvaren.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import vendor.tracking.analytics.kit.event.ToastUtils;

import app.dalvaren.imaging.FaceHelper;
import app.dalvaren.presenter.FacePresenter;
import app.log.AppLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.functions.Functions;
import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.widget.DalvaRenView;

import java.util.List;

public class DetectAnimationEndListener extends AnimatorListenerAdapter {
    public final DalvaRenView view;

    public DetectAnimationEndListener(DalvaRenView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.handleStatus(6);
        if (this.view.dalvaRenListener != null) {
            // The cast assumes the view's listener is the activity; any other listener type throws
            // ClassCastException here.
            AliveDetectActivity liveBodyActivity = (AliveDetectActivity) this.view.dalvaRenListener;
            ToastUtils.trackStatus(liveBodyActivity.getLogTag(), 4, liveBodyActivity.getFromType(), false);
            // Camera frames are no longer fed to detection after this point, so nothing more is
            // collected while the result is being processed.
            liveBodyActivity.stopped = true;
            if (liveBodyActivity.frameListener != null) {
                liveBodyActivity.cameraView.removeFrameProcessor(liveBodyActivity.frameListener);
            }
            liveBodyActivity.scaleImage.setVisibility(8);
            liveBodyActivity.postStatus(6);
            FacePresenter presenter = liveBodyActivity.presenter;
            // A run that is already in progress is left alone; only the UI shutdown above repeats.
            if (!presenter.isProcessing) {
                if (!FaceHelper.isNetworkAvailable()) {
                    presenter.handleErrorCode(String.valueOf(7), null);
                    return;
                }
                AppLog.logWarningTagged("DetectFaceTAG", "DalvaRenListener mFacePhotoList=" + presenter.groupCount);
                // With fewer than 8 grouped photos, for example 7, the activity is reset to status
                // 12 for a new capture.
                if (presenter.groupCount < 8) {
                    AppLog.logDebugTagged("DetectFaceTAG", "采集到照片不够，需要重新采集 " + presenter.groupCount);
                    ((AliveDetectActivity) presenter.view).resetAndShowStatus(12);
                    presenter.isProcessing = false;
                    return;
                }
                AppLog.logWarningTagged("DetectFaceTAG", "mIsDetectFaceFail=" + presenter.isDetectFaceFail);
                // The photos are keyed by background, so fewer than 3 keys means some colors were
                // never captured.
                if (presenter.backgroundPhotos.keySet().size() < 3) {
                    ((AliveDetectActivity) presenter.view).resetAndShowStatus(12);
                    AppLog.logDebugTagged("DalvaRenPresenter", "没有采集够3种颜色");
                    return;
                }

                AliveDetectActivity view = (AliveDetectActivity) presenter.view;
                view.setBottomBgSelected(true);
                view.playAnimation(1, -1, null);
                // The flag is set before subscribing, so a second end event skips the block above
                // instead of starting another filter run.
                presenter.isProcessing = true;
                // filterPhotos runs on the IO scheduler. onPhotosReady or onRecognizeError then
                // receives its result on the main thread.
                Observable.<List<io.zalvevo.base.dalvaren.bean.FacePhotoBean>>create(data -> presenter.filterPhotos(data))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> presenter.onPhotosReady((List) data), data -> presenter.onRecognizeError(data), Functions.EMPTY_ACTION, Functions.emptyConsumer());

            }
        }
    }
}
