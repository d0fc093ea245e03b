/*
 * TextView that resizes its compound drawables to widths and heights given in XML attributes,
 * keeping each drawable's aspect ratio. The constructor reads eight dimension attributes and then
 * runs the current drawables through applyDrawableSizes. setCompoundDrawables is overridden to do
 * the same, so drawables set later are resized too. scaleDrawable fits a drawable inside the
 * requested box and sets its bounds.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdetec.common.R;

/**
 * 可根据 相关属性，重新计算图标宽高的文本控件
 *
 */

public class FixedDrawableTextView extends AppCompatTextView {
    /**
     * Requested sizes in pixels for each side, 0 when the attribute is missing.
     */
    public int leftWidth = 0;
    public int leftHeight = 0;
    public int topWidth = 0;
    public int topHeight = 0;
    public int rightWidth = 0;
    public int rightHeight = 0;
    public int bottomWidth = 0;
    public int bottomHeight = 0;

    public FixedDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedDrawableTextView);
            if(ta != null){
                leftWidth = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_left_drawable_width, 0);
                leftHeight = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_left_drawable_height, 0);
                topWidth = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_top_drawable_width, 0);
                topHeight = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_top_drawable_height, 0);
                rightWidth = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_right_drawable_width, 0);
                rightHeight = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_right_drawable_height, 0);
                bottomWidth = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_bottom_drawable_width, 0);
                bottomHeight = ta.getDimensionPixelSize(R.styleable.FixedDrawableTextView_bottom_drawable_height, 0);
                ta.recycle();
            }
            // Drawables set from XML are resized here, after the size fields have been read.
            Drawable drawables[] = getCompoundDrawables();
            applyDrawableSizes(drawables);
        }
    }

    public final void applyDrawableSizes(Drawable drawables[]){
        // Entries 0 to 3 are left, top, right and bottom; null entries are passed through
        // unchanged.
        if(drawables.length > 0){
            Drawable leftDrawable = drawables[0];
            if(leftDrawable != null){
                scaleDrawable(leftWidth, leftHeight, leftDrawable);
            }
            Drawable topDrawable = drawables[1];
            if(topDrawable != null){
                scaleDrawable(topWidth, topHeight, topDrawable);
            }
            Drawable rightDrawable = drawables[2];
            if(rightDrawable != null){
                scaleDrawable(rightWidth, rightHeight, rightDrawable);
            }
            Drawable bottomDrawable = drawables[3];
            if(bottomDrawable != null){
                scaleDrawable(bottomWidth, bottomHeight, bottomDrawable);
            }
            // super is called because this class's own setCompoundDrawables would run
            // applyDrawableSizes again and recurse.
            super.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        }


    }
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        applyDrawableSizes(new Drawable[]{left, top, right, bottom});
    }
    public final void scaleDrawable(int drawableWidth, int drawableHeight, Drawable drawable){
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The ratios choose which side to keep: if the box is taller for its width than the
        // drawable, the width is kept and the height derived, otherwise the reverse. E.g. a 40x40
        // box with a 100x50 drawable: 1.0 > 0.5, so the height becomes 50*40/100 = 20 and the
        // bounds are 40x20. Integer division truncates.
        float ratio = (float)drawableHeight / (float)drawableWidth;
        float drawableRatio = (float)dh / (float)dw;
        if(ratio != drawableRatio){ //选择适配方式
            if(ratio > drawableRatio){ //ratio 是长方形 宽适配
                drawableHeight = dh * drawableWidth / dw;
            }else{
                drawableWidth = dw * drawableHeight / dh;
            }
        }
        // The current left and top of the bounds are kept; only the size changes.
        Rect r = drawable.getBounds();
        drawable.setBounds(r.left, r.top, r.left + drawableWidth, r.top + drawableHeight);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports this class's name to accessibility services instead of the parent's.
        return FixedDrawableTextView.class.getName();
    }
}
