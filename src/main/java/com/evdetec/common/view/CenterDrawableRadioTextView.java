/*
 * A RadioTextView that, before its normal drawing, checks its compound drawables in the order
 * left, top, right, bottom. For the first one present, it sets a matching gravity and passes the
 * canvas, the drawable and its side to AppUtils.drawDrawableAligned. Only that first drawable is
 * passed on each draw.
 */
package com.evdetec.common.view;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.melsaria.common.widget.RadioTextView;


public class CenterDrawableRadioTextView extends RadioTextView {

    public CenterDrawableRadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            if (drawables[0] != null) {
                // Gravity is reset on every draw while a drawable is present, so a gravity set
                // from XML or code does not last.
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                AppUtils.drawDrawableAligned(this, canvas, drawables[0], Gravity.LEFT);
            }else if (drawables[1] != null) {
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                AppUtils.drawDrawableAligned(this, canvas, drawables[1], Gravity.TOP);
            }else if (drawables[2] != null) {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                AppUtils.drawDrawableAligned(this, canvas, drawables[2], Gravity.RIGHT);
            }else if (drawables[3] != null) {
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                AppUtils.drawDrawableAligned(this, canvas, drawables[3], Gravity.BOTTOM);
            }
        }
        // The base drawing runs after the helper call, so the text is painted after whatever the
        // helper drew.
        super.onDraw(canvas);
    }

}
