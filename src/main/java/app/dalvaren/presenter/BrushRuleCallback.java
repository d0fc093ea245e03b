/*
 * Handles the reply to the rule request. On error, the code and message go to the presenter's
 * error handler. On success, the rule is stored on the presenter and the activity's frame
 * processor is reattached. The rule is then given to the ring view, which is set to status 1. Any
 * earlier recognition is cancelled, a timeout timer based on the rule is started, and the status
 * is tracked.
 */
package app.dalvaren.presenter;

import app.face.report.FaceCallback;

import app.log.AppLog;

import vendor.tracking.analytics.kit.event.ToastUtils;

import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class BrushRuleCallback extends FaceCallback {
    public final FacePresenter presenter;

    public BrushRuleCallback(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String errorMsg) {
        this.presenter.handleErrorCode(code, errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        BrushRuleDataBean response = (BrushRuleDataBean) data;
        AppLog.logWarningTagged("getDalvaRenRule", "data=" + response);
        this.presenter.ruleData = response;
        // This reattaches the frame processor that the animation-end listener removes, so camera
        // frames flow to detection again for the new rule.
        if (((AliveDetectActivity) this.presenter.view).frameListener != null) {
            ((AliveDetectActivity) this.presenter.view).cameraView.addFrameProcessor(((AliveDetectActivity) this.presenter.view).frameListener);
        }
        ((AliveDetectActivity) this.presenter.view).dalvaRenView.setRuleDataBean(response);
        ((AliveDetectActivity) this.presenter.view).dalvaRenView.handleStatus(1);
        FacePresenter activityPresenter = ((AliveDetectActivity) this.presenter.view).presenter;
        // cancelRecognize is called before the new timer is subscribed, so work from an earlier
        // attempt does not overlap the new one.
        activityPresenter.cancelRecognize();
        if (response != null) {
            // Marks the detection as timed out once the rule's timeout has elapsed.
            Observable.timer((long) response.timeout, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DetectTimeoutObserver(activityPresenter));
        }
        // The success path tracks status 4 with true, while the animation-end listener tracks it
        // with false.
        ToastUtils.trackStatus(((AliveDetectActivity) this.presenter.view).getLogTag(), 4, ((AliveDetectActivity) this.presenter.view).getFromType(), true);
        AppLog.logWarningTagged("getDalvaRenRule", "dataBean=" + response);
    }
}
