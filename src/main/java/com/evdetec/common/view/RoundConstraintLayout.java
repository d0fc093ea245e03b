/*
 * A ConstraintLayout that hands corner rounding to a RoundViewDelegate built from its XML
 * attributes, and can force itself to be square. After each layout it asks the delegate for a
 * radius of half the height when isCircle is set, and otherwise for its default radius. During
 * measuring, isSquare makes both sides equal to the larger measured side.
 */
package com.evdetec.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.round.view.RoundViewDelegate;

public class RoundConstraintLayout extends ConstraintLayout {

    public RoundViewDelegate delegate;

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (delegate.isCircle) {
            // Based on height alone: a layout 120 px tall gets radius 60, which gives a full
            // circle only when it is square.
            delegate.applyRadius(getHeight() / 2);
        } else {
           delegate.applyDefaultRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the incoming specs first. In square mode both sides then become
        // EXACTLY the larger measured one: 200x120 becomes 200x200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skipped when either side measures 0, so 200x0 stays 200x0 rather than becoming 200x200.
        if (delegate.isSquare && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            int measureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(getMeasuredWidth(), getMeasuredHeight()), View.MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }
    }
}
