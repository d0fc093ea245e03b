/*
 * A FrameLayout that caps its measured height by rewriting the height measure spec before
 * FrameLayout measures its children. The cap comes from the maximumHeight attribute or
 * setMaxHeight; a value of 0 or less, the default, turns the cap off.
 */
package com.evdetec.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdetec.common.R;

public class MaxFrameLayout extends FrameLayout {

    /**
     * In pixels; getDimension has already converted units such as dp, and any fraction is dropped
     * when the spec is built.
     */
    public float maxHeight;
    public MaxFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView, 0, 0);
            if (a != null) {
                // Defaults to 0, meaning no cap, when the attribute is absent.
                maxHeight = a.getDimension(R.styleable.MaxHeightView_maximumHeight, 0);

                a.recycle();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Caps when the offered size is larger than the cap, and keeps the mode. With a 300
        // px cap, AT_MOST 500 becomes AT_MOST 300 and EXACTLY 500 becomes EXACTLY 300.
        // UNSPECIFIED becomes AT_MOST 300.
        if (maxHeight > 0 && (heightMode == MeasureSpec.UNSPECIFIED || measuredHeight > maxHeight)) {
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightMode = MeasureSpec.AT_MOST;
            }
            // The cast truncates, so a cap of 300.7 px gives a spec of 300.
            int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, heightMode);
            heightMeasureSpec = maxHeightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Relayout is requested only when the value actually changes.
        if (maxHeight != this.maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }
}
