/*
 * Draws a timeline with a renewal step: a left dot, a solid line up to just before the centre, a
 * centre dot, a dashed line from just after the centre to near the right end, and an arrow bitmap
 * at the top right. Two paints share one colour and stroke width, and only the dashed one has a
 * path effect. The arrow bitmap is decoded in the constructor, recycled and nulled on detach, and
 * decoded again on attach. onDraw draws it without a null check, so drawing relies on this attach
 * and detach cycle.
 */
package com.evdetec.finance.opendeposit.widget;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.evdetec.finance.R;

public class RenewalView extends View {
    public float strokeWidth;
    public float dotRadius;
    public float endMargin;
    public float halfGap;

    public Paint solidPaint;
    public Paint dashPaint;
    public Bitmap arrowBitmap;

    public RenewalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotRadius = AppUtils.dp2px(context, 4.0F);
        endMargin = AppUtils.dp2px(context, 10.0F);

        // This is the gap on each side of the centre point: the solid line stops halfGap before
        // centreX and the dash starts halfGap after it.
        halfGap = AppUtils.dp2px(context, 6.0F);

        strokeWidth = AppUtils.dp2px(context, 2.0F);

        solidPaint = new Paint();
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setStrokeWidth(strokeWidth);
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(app.init.tracking.AppUtils.getColor(R.color.common_f7a700));

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(strokeWidth);
        dashPaint.setColor(app.init.tracking.AppUtils.getColor(R.color.common_f7a700));

        // The dash pattern is 6dp drawn and then 2dp skipped, starting at phase 0 at the left end
        // of the dashed segment.
        PathEffect effect = new DashPathEffect(new float[]{AppUtils.dp2px(context, 6.0F), AppUtils.dp2px(context, 2.0F)}, 0);
        dashPaint.setPathEffect(effect);

        // The whole view is drawn in a software layer rather than in hardware.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Decoded here and again on attach after a detach. onDetachedFromWindow recycles it and sets it to null.
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_yellow_arrow);
    }

    private float getCenterX() {
        return getWidth() / 2f;
    }

    private float getCenterY() {
        return getHeight() / 2f;
    }

    /**
     * With a width of 300 at density 2, the centre is 150 and halfGap is 12, so the solid line
     * ends at 138 and the dash starts at 162; the 8px centre dot then leaves a 4px gap on each
     * side.
     */
    private float getLeftEndX() {
        return getCenterX() - halfGap;
    }

    private float getDashStartX() {
        return getCenterX() + halfGap;
    }

    /**
     * The dash stops endMargin short of the right edge, in the area where the arrow bitmap is
     * drawn.
     */
    private float getDashEndX() {
        return getWidth() - endMargin;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // left point
        canvas.drawCircle(dotRadius, getCenterY(), dotRadius, solidPaint);

        // head line
        canvas.drawLine(endMargin, getCenterY(), getLeftEndX(), getCenterY(), solidPaint);

        // middle point
        canvas.drawCircle(getCenterX(), getCenterY(), dotRadius, solidPaint);

        // dash line
        canvas.drawLine(getDashStartX(), getCenterY(), getDashEndX(), getCenterY(), dashPaint);

        // right arrow
        canvas.drawBitmap(arrowBitmap, getWidth() - arrowBitmap.getWidth(), 0, solidPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only decodes when a previous detach recycled and nulled the bitmap, so the first attach
        // reuses the one from the constructor.
        if (arrowBitmap == null) {
            arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_yellow_arrow);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The isRecycled check keeps recycle from being called twice on the same bitmap.
        if (arrowBitmap != null && !arrowBitmap.isRecycled()) {
            arrowBitmap.recycle();
            arrowBitmap = null;
        }
        super.onDetachedFromWindow();
    }
}
