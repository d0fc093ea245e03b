/*
 * Draws a flat horizontal marker: a filled dot at the left edge, a solid line and a filled dot at
 * the right edge, all on the vertical centre in one colour. Positions are worked out from the
 * current width and height on every draw, so the shape stretches to whatever size layout gives it.
 */
package com.evdetec.finance.opendeposit.widget;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evdetec.finance.R;

public class NoExtendView extends View {
    public float strokeWidth;
    public float dotRadius;
    public float endMargin;

    public Paint paint;

    public NoExtendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The left dot is centred at x = dotRadius, so its edge touches the view's left side.
        dotRadius = AppUtils.dp2px(context, 4.0F);
        endMargin = AppUtils.dp2px(context, 10.0F);

        AppUtils.dp2px(context, 6.0F);

        strokeWidth = AppUtils.dp2px(context, 2.0F);

        paint = new Paint();
        // drawLine uses the stroke width whatever the style, so the 2dp width sets the line
        // thickness while FILL makes the dots solid.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setColor(app.init.tracking.AppUtils.getColor(R.color.common_f7a700));

    }

    private float getCenterY() {
        return getHeight() / 2f;
    }

    /**
     * With a width of 200px and a radius of 8px, the right dot is centred at 192 and touches the
     * right edge.
     */
    private float getDotRightX() {
        return getWidth() - dotRadius;
    }

    /**
     * The line runs from endMargin to width minus endMargin, the same inset at both ends; at
     * density 2 and width 200 it spans 20 to 180.
     */
    private float getRightEndX() {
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
        canvas.drawCircle(dotRadius, getCenterY(), dotRadius, paint);

        // head line
        canvas.drawLine(endMargin, getCenterY(), getRightEndX(), getCenterY(), paint);

        // right point
        canvas.drawCircle(getDotRightX(), getCenterY(), dotRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
