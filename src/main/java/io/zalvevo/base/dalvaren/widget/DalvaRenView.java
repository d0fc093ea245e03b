/*
 * Draws a capture overlay: a background fill with a transparent circular hole over a square photo
 * area, a white ring, and a progress arc that sweeps clockwise from 12 o'clock. onSizeChanged
 * derives the square from the view width and the margins. handleStatus sets a status that onDraw
 * checks. It posts status 2 one second after status 1 and, at status 4, starts an animator whose
 * length comes from the rule bean. setStatus stores each status, forwards it to the listener cast
 * to AliveDetectActivity, and redraws. The rule bean's background entries are exposed by count and
 * by index.
 */
package io.zalvevo.base.dalvaren.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import com.zalvevo.base.dalvaren.R;

import app.dalvaren.imaging.FaceHelper;
import app.dalvaren.animation.ProgressAnimatorUpdateListener;
import app.dalvaren.animation.DetectAnimationEndListener;
import app.face.contract.FaceDataListener;

import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;
import io.zalvevo.base.dalvaren.bean.LiveBackgroundBean;

import java.util.List;

public class DalvaRenView extends View {

    /**
     * The volatile modifier makes writes visible across threads. onDraw draws the hole and the
     * ring only while status is 2 to 5.
     */
    public volatile int status = 0;

    public ValueAnimator animator;
    //人脸所在框大小
    public RectF faceRectF = new RectF();

    //圆环距离图片边缘距离
    public int ringMargin = FaceHelper.dp2px(getContext(), 18),
            strokeWidth = FaceHelper.dp2px(getContext(), 4);

    public Rect faceRect = new Rect();

    public int bitmapMarginTop = FaceHelper.dp2px(getContext(),128);
    public int bitmapMarginLeft = FaceHelper.dp2px(getContext(),56);
    /**
     * The photo area is square: onSizeChanged sets both values to the width minus twice
     * bitmapMarginLeft.
     */
    public int bitmapScaleWidth, bitmapScaleHeight;

    /**
     * Progress duration in ms; it stays 5000 unless setRuleDataBean supplies total in seconds.
     */
    public long animDuration = 5000;
    public int stateBackup ;

    public FaceDataListener dalvaRenListener;
    public BrushRuleDataBean ruleDataBean;

    public DalvaRenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int backgroundColor = Color.BLACK;
    public int progressColor = getResources().getColor(R.color.common_color_e62117);
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    public SparseBooleanArray faceFlags = new SparseBooleanArray();
    /**
     * Arc length in degrees drawn by onDraw; status 0 resets it to 0.
     */
    public float sweepAngle;

    public int bgCount ;

    //供外部监听器读取背景数量
    public static int bgSizeOf(DalvaRenView view) {
        // Recomputes the count from ruleDataBean rather than reading bgCount.
        return view.getBgSize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The integer division happens before widening, so a width of 1081 gives 540, not 540.5.
        float centerX = getMeasuredWidth() / 2;
        // With width 1080 and a 150 px left margin, the square is 780 px, so centerY is 390 plus
        // bitmapMarginTop.
        float centerY = bitmapScaleHeight / 2 + bitmapMarginTop;

        // Keeps the ring inside the square: 780 / 2 - 50 gives 340 px for a 50 px ringMargin.
        int radius = bitmapScaleWidth / 2 - ringMargin;

        //外圈
        int outLayer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(backgroundColor);
        //画中心圆
        if (status > 1 && status < 6) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            // Drawing the same opaque circle again in XOR mode leaves zero alpha, which punches a
            // transparent hole through the fill.
            paint.setXfermode(xferMode);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setXfermode(null);

            // Restoring composites the layer, hole included, onto the canvas.
            canvas.restoreToCount(outLayer);
        }

        if (status > 1 && status < 6) {
            canvas.save();
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // The arc bounds are the circle's bounding square.
            faceRectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            paint.setColor(Color.WHITE);
            canvas.drawArc(faceRectF, 0, 360, false, paint);

            paint.setColor(progressColor);
            paint.setStrokeCap(Paint.Cap.ROUND);
            //旋转起始角度至12点
            canvas.rotate(270, centerX, centerY);
            canvas.drawArc(faceRectF, 0, sweepAngle, false, paint);

            // Undoes the rotation so that later drawing is not turned.
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height is ignored: w 1080 with a 150 px margin gives a 780 px square.
        bitmapScaleWidth = w - bitmapMarginLeft * 2;
        bitmapScaleHeight = bitmapScaleWidth;

        // These are the square's bounds in view coordinates, and getFaceRect returns them.
        faceRect.set(bitmapMarginLeft, bitmapMarginTop, bitmapMarginLeft + bitmapScaleWidth, bitmapMarginTop + bitmapScaleHeight);
    }

    public void setDalvaRenListener(FaceDataListener dalvaRenListener) {
        this.dalvaRenListener = dalvaRenListener;
    }

    public void handleStatus(int status) {
        // The status is stored and forwarded before it is acted on, so listeners see every step,
        // including the delayed 2.
        setStatus(status);

        switch (status) {
            case 0:
                sweepAngle = 0;
                break;
            case 1:
                //1S
                postDelayed(() -> handleStatus(2), 1000);
                break;
            case 4:
                // Counts from 0 to 361 over animDuration ms and hands this view to both listeners.
                // Each time status 4 is handled, a new animator is created, and the field keeps
                // only the latest.
                animator = ValueAnimator.ofInt(0, 361);
                animator.setDuration(animDuration);
                animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
                animator.addListener(new DetectAnimationEndListener(this));
                animator.start();
                break;
            case 6:
                // Status 6 resets the fill to black and redraws; statuses without a case only pass
                // through setStatus.
                backgroundColor = Color.BLACK;
                invalidate();
                break;
        }
    }

    public void setRuleDataBean(BrushRuleDataBean ruleDataBean) {
        this.ruleDataBean = ruleDataBean;

        if (ruleDataBean != null) {
            // Total is in seconds, so a total of 3 gives a 3000 ms animation; a null bean keeps
            // the previous duration.
            animDuration = ruleDataBean.total * 1000;
        }

        // bgCount is refreshed even for a null bean, and becomes 0 in that case.
        bgCount = getBgSize();
    }

    private int getBgSize() {
        return ruleDataBean != null && ruleDataBean.bginfo != null ? ruleDataBean.bginfo.size() : 0;
    }

    /**
     * Returns null for a missing bean or list, or for an index outside 0 to size - 1, such as
     * index 3 when there are two entries.
     */
    public final LiveBackgroundBean getBackgroundAt(int index) {
        LiveBackgroundBean backgroundBean = null;
        if (ruleDataBean != null && ruleDataBean.bginfo != null && !ruleDataBean.bginfo.isEmpty()) {
            if (index >= 0 && index < ruleDataBean.bginfo.size()) {
                backgroundBean = ruleDataBean.bginfo.get(index);
            }
        }

        return backgroundBean;
    }

    /**
     * dalvaRenListener must be an AliveDetectActivity, or the cast throws ClassCastException.
     */
    public void setStatus(int status){
        this.status = status;
        if (dalvaRenListener != null) {
            ((AliveDetectActivity) dalvaRenListener).postStatus(status);
        }
        // Every status change triggers a redraw, so onDraw picks up the new value.
        invalidate();
    }

    public int getStatus() {
        return status;
    }

    public int getBitmapScaleWidth() {
        return bitmapScaleWidth;
    }

    public int getBitmapScaleHeight() {
        return bitmapScaleHeight;
    }

    public int getBitmapMarginLeft() {
        return bitmapMarginLeft;
    }

    public void setBitmapMarginLeft(int bitmapMarginLeft) {
        this.bitmapMarginLeft = bitmapMarginLeft;
    }

    public int getBitmapMarginTop() {
        return bitmapMarginTop;
    }

    public void setBitmapMarginTop(int bitmapMarginTop) {
        this.bitmapMarginTop = bitmapMarginTop;
    }


    /**
     * Returns the field itself, so changes made by a caller alter the bounds that this view keeps.
     */
    public Rect getFaceRect() {
        return faceRect;
    }

    public FaceDataListener getDalvaRenListener() {
        return dalvaRenListener;
    }
}
