/*
 * Holds a stroke paint, red by default and 3 px wide, that onDraw uses to outline a rectangle;
 * setRectColor swaps its color.
 */
package io.zalvevo.base.dalvaren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectionFloatView extends View {
    public Paint paint;

    public FaceDetectionFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Marked final so that a subclass cannot override a method that the constructor calls.
     */
    public final void initPaint(){
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public void setRectColor(int color){
        // setColor does not invalidate the view, so the new color appears only on the next draw.
        if(paint != null){
            paint.setColor(color);
        }
    }
}
