/*
 * A radio button with no button graphic that sizes its compound drawables to per-side widths and
 * heights read from layout attributes. Every set of compound drawables goes through
 * applyCompoundDrawables, which fits each non-null drawable with scaleDrawable and then hands all
 * four to the superclass.
 */
package com.melsaria.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.melsaria.common.R;

import java.lang.reflect.Field;

public class RadioTextView extends androidx.appcompat.widget.AppCompatRadioButton {

    public int leftDrawableWidth = 0;
    public int leftDrawableHeight = 0;
    public int topDrawableWidth = 0;
    public int topDrawableHeight = 0;
    public int rightDrawableWidth = 0;
    public int rightDrawableHeight = 0;
    public int bottomDrawableWidth = 0;
    public int bottomDrawableHeight = 0;

    public RadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // API 19 and below write null into the private mButtonDrawable field. Newer levels call
        // setButtonDrawable(null).
        if (Build.VERSION.SDK_INT <= 19) {
            // Clear the radio button drawable through reflection on older platforms
            try {
                Class parent = getClass();
                // Walks up the class chain until the superclass just read is CompoundButton, which
                // declares the field. If Object is reached first, getDeclaredField throws, and the
                // catch only prints the error, leaving the drawable in place.
                while (parent != null) {
                    if (Object.class.equals(parent)) {
                        break;
                    }
                    if (CompoundButton.class.equals(parent = parent.getSuperclass())) {
                        break;
                    }
                }
                if (parent != null) {
                    Field f = parent.getDeclaredField("mButtonDrawable");
                    f.setAccessible(true);
                    f.set(this, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setButtonDrawable(null);
        }
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadioTextView);
            if (ta != null) {

                // Each size defaults to 0 when its attribute is absent, and scaleDrawable treats 0
                // as no scaling.
                leftDrawableWidth = ta.getDimensionPixelSize(R.styleable.RadioTextView_left_drawable_width, 0);
                leftDrawableHeight = ta.getDimensionPixelSize(R.styleable.RadioTextView_left_drawable_height, 0);
                topDrawableWidth = ta.getDimensionPixelSize(R.styleable.RadioTextView_top_drawable_width, 0);
                topDrawableHeight = ta.getDimensionPixelSize(R.styleable.RadioTextView_top_drawable_height, 0);
                rightDrawableWidth = ta.getDimensionPixelSize(R.styleable.RadioTextView_right_drawable_width, 0);
                rightDrawableHeight = ta.getDimensionPixelSize(R.styleable.RadioTextView_right_drawable_height, 0);
                bottomDrawableWidth = ta.getDimensionPixelSize(R.styleable.RadioTextView_bottom_drawable_width, 0);
                bottomDrawableHeight = ta.getDimensionPixelSize(R.styleable.RadioTextView_bottom_drawable_height, 0);
                ta.recycle();
            }
            // Any drawable set during the superclass constructor went through
            // applyCompoundDrawables while every size was still 0. This call scales them with the
            // sizes just read.
            applyCompoundDrawables(getCompoundDrawables());
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Wrapping the four sides in an array routes every later set through the scaling in
        // applyCompoundDrawables.
        applyCompoundDrawables(new Drawable[]{left, top, right, bottom});
    }

    /**
     * Indexes 0 to 3 are left, top, right and bottom, the order getCompoundDrawables returns. An
     * empty array changes nothing, and a non-empty array needs all four entries.
     */
    public final void applyCompoundDrawables(Drawable[] drawables) {
        if (drawables.length > 0) {
            Drawable left = drawables[0];
            if (left != null) {
                scaleDrawable(leftDrawableWidth, leftDrawableHeight, left);
            }
            Drawable top = drawables[1];
            if (top != null) {
                scaleDrawable(topDrawableWidth, topDrawableHeight, top);
            }
            Drawable right = drawables[2];
            if (right != null) {
                scaleDrawable(rightDrawableWidth, rightDrawableHeight, right);
            }
            Drawable bottom = drawables[3];
            if (bottom != null) {
                scaleDrawable(bottomDrawableWidth, bottomDrawableHeight, bottom);
            }
            // Calling super skips the override above, so this does not recurse.
            super.setCompoundDrawables(left, top, right, bottom);
        }
    }

    /**
     * Fits the drawable inside width by height while keeping its intrinsic aspect ratio, then
     * resizes its bounds from their current top-left corner.
     */
    public final void scaleDrawable(int width, int height, Drawable d) {
        // Without a requested size the drawable keeps the bounds it already has.
        if (width <= 0 || height <= 0) {
            return;
        }
        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();
        // Both ratios are height over width. Example: a 40x40 request (1.0) for a 20x10 drawable
        // (0.5) takes the first branch, so height becomes 10*40/20 = 20 and the bounds become
        // 40x20. The integer division truncates the adjusted side.
        float scale = (float) height / width;
        float originalScale = (float) intrinsicHeight / intrinsicWidth;

        // Keep the drawable's aspect ratio within the requested size
        if (scale != originalScale) {
            if (scale > originalScale) {
                height = intrinsicHeight * width / intrinsicWidth;
            } else {
                width = intrinsicWidth * height / intrinsicHeight;
            }
        }
        // Keeping the left and top means only the size changes, not the position.
        Rect boundRect = d.getBounds();
        int x = boundRect.left;
        int y = boundRect.top;

        d.setBounds(x, y, x + width, y + height);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return RadioTextView.class.getName();
    }
}
