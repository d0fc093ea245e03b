/*
 * On every animation frame, the animated value becomes the ring's sweep angle and the play time is
 * compared with the running total of the rule's background durations. When the total is passed,
 * the view moves on to the next background, but never beyond the last one. That background's color
 * is then applied, and the code decides whether the face check for it should fire. The color
 * string is stored on the activity and the view is redrawn.
 */
package app.dalvaren.animation;

import android.animation.ValueAnimator;
import android.graphics.Color;

import app.face.contract.FaceDataListener;
import app.dalvaren.presenter.FacePresenter;

import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.LiveBackgroundBean;
import io.zalvevo.base.dalvaren.widget.DalvaRenView;

import app.log.AppLog;

import java.util.List;

public class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DalvaRenView view;

    public ProgressAnimatorUpdateListener(DalvaRenView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int rate = (Integer) animation.getAnimatedValue();
        this.view.sweepAngle = rate;
        double playTime = (double) animation.getCurrentPlayTime();
        // stateBackup is the index of the current background and persists across frames. It moves
        // forward by at most one per frame.
        int stateIndex = this.view.stateBackup;
        double currentBgTime = 0.0d;
        if (!(this.view.ruleDataBean == null || this.view.ruleDataBean.bginfo == null)) {
            List<LiveBackgroundBean> list = this.view.ruleDataBean.bginfo;
            // This sums the durations (in seconds, converted to ms) of backgrounds 0..stateIndex.
            // With times 1, 2 and 3 and stateIndex 1, the total is 3000 ms, so a play time of 3100
            // moves to index 2. Without rule data the total stays 0, and the index advances on
            // every frame until it is clamped.
            for (int i = 0; i < stateIndex + 1; i++) {
                currentBgTime += ((double) list.get(i).time) * 1000.0d;
            }
        }
        if (playTime >= currentBgTime) {
            this.view.stateBackup++;
        }
        // The clamp keeps the index within the background list, so getBackgroundAt stays in range
        // after the last duration has passed.
        if (this.view.stateBackup >= DalvaRenView.bgSizeOf(this.view)) {
            this.view.stateBackup = DalvaRenView.bgSizeOf(this.view) - 1;
        }
        DalvaRenView dalvaRenView = this.view;
        LiveBackgroundBean getBg = dalvaRenView.getBackgroundAt(dalvaRenView.stateBackup);
        // If there is no background, the string sent to the activity falls back to "#000000".
        String colorStr = getBg != null ? getBg.color : "#000000";
        DalvaRenView dalvaRenView2 = this.view;
        LiveBackgroundBean bg = dalvaRenView2.getBackgroundAt(dalvaRenView2.stateBackup);
        // A missing background or an unparsable color string leaves the ring black.
        int color = Color.BLACK;
        if (bg != null) {
            try {
                color = Color.parseColor(bg.color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dalvaRenView2.backgroundColor = color;
        DalvaRenView view = this.view;
        double totalTime = (double) view.animDuration;
        int index = view.stateBackup;
        boolean detectFace = false;
        // The first background, index 0, never triggers a face check.
        if (index > 0) {
            // The last background is checked near the end of the animation, the others from its midpoint.
            boolean check = false;
            // With animDuration 6000, the last background is checked from 5700 ms and the others
            // from 3000 ms.
            if (index == view.bgCount - 1) {
                Double.isNaN(totalTime);
                if (playTime >= totalTime - 300.0d) {
                    check = true;
                }
            } else {
                Double.isNaN(totalTime);
                if (playTime >= totalTime / 2.0d) {
                    check = true;
                }
            }
            // faceFlags records whether the check has already fired for this index. Once both
            // check and detect are true, detectFace stays false, so each background triggers
            // detection at most once.
            boolean detect = view.faceFlags.get(index);
            if (!check || !detect) {
                view.faceFlags.put(index, check);
                detectFace = check;
            }
            AppLog.logWarningTagged("DalvaRenView", "playTime=" + playTime + ";totalTime=" + totalTime + ";index=" + index + ";detectFace=" + detectFace + ";hasDetect=" + detect);
        }
        if (detectFace) {
            AppLog.logWarningTagged("DetectFaceTAG", "isDetectFace=" + detectFace);
        }
        FaceDataListener faceDataListener = view.dalvaRenListener;
        if (faceDataListener != null) {
            FacePresenter liveBodyPresenter = ((AliveDetectActivity) faceDataListener).presenter;
            // This listener only ever sets isDetectingFace to true; clearing it is left to the
            // presenter.
            if (!liveBodyPresenter.isDetectingFace && detectFace) {
                liveBodyPresenter.isDetectingFace = true;
            }
            ((AliveDetectActivity) faceDataListener).sessionId = colorStr;
        }
        // The redraw picks up the new sweep angle and background color.
        this.view.invalidate();
    }
}
