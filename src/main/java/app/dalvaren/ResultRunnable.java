package app.dalvaren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

/**
 * Ends the liveness screen with its result once the closing animation has played.
 */
public class ResultRunnable extends AnimatorListenerAdapter {
    public final AliveDetectActivity activity;
    public final int status;
    public final LiveResultDataBean result;

    public ResultRunnable(AliveDetectActivity activity, int status, LiveResultDataBean result) {
        this.activity = activity;
        this.status = status;
        this.result = result;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finishWithResult(status, result, "");
    }
}
