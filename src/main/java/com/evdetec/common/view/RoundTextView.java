/*
 * A text view that builds its own GradientDrawable background from XML attributes: a fill colour
 * (white by default), an optional border, and either one radius for every corner or separate radii
 * per corner. Any positive per-corner radius switches to per-corner mode, where unset corners are
 * square and tvCornerRadius is ignored. The drawable is kept, so later colour changes through
 * setBackgroungColor or getBackgroundDrawable affect the live background.
 */
package com.evdetec.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdetec.common.R;

public class RoundTextView extends AppCompatTextView {

    public GradientDrawable backgroundDrawable;
    /**
     * Eight values, an x and y radius for each corner, in GradientDrawable's order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public float[] cornerRadii = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        backgroundDrawable = new GradientDrawable();

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.RoundTextView, 0, 0);
        if (ta != null) {

            int borderWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_tvBorderWidth, 0);
            int borderColor = ta.getColor(R.styleable.RoundTextView_tvBorderColor, Color.BLACK);

            float cornerRadius = ta.getDimension(R.styleable.RoundTextView_tvCornerRadius, 0);
            float topLeftRadius = ta.getDimension(R.styleable.RoundTextView_tvTopLeftRadius, 0);
            float topRightRadius = ta.getDimension(R.styleable.RoundTextView_tvTopRightRadius, 0);
            float bottomLeftRadius = ta.getDimension(R.styleable.RoundTextView_tvBottomLeftRadius, 0);
            float bottomRightRadius = ta.getDimension(R.styleable.RoundTextView_tvBottomRightRadius, 0);

            int backgroundColor = ta.getColor(R.styleable.RoundTextView_tvBackgroundColor, Color.WHITE);

            ta.recycle();

            backgroundDrawable.setColor(backgroundColor);

            // The border is added only for a positive width; the black default colour matters only
            // then.
            if (borderWidth > 0) {
                backgroundDrawable.setStroke(borderWidth, borderColor);
            }

            // Setting only tvTopLeftRadius=8 gives [8,8,0,0,0,0,0,0], so only the top-left corner
            // is rounded, even if tvCornerRadius=16.
            if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {

                cornerRadii[0] = topLeftRadius;
                cornerRadii[1] = topLeftRadius;
                cornerRadii[2] = topRightRadius;
                cornerRadii[3] = topRightRadius;

                // Indices 6–7 are bottom-left and 4–5 bottom-right, following GradientDrawable's
                // clockwise order.
                cornerRadii[6] = bottomLeftRadius;
                cornerRadii[7] = bottomLeftRadius;
                cornerRadii[4] = bottomRightRadius;
                cornerRadii[5] = bottomRightRadius;

                backgroundDrawable.setCornerRadii(cornerRadii);
            } else {
                backgroundDrawable.setCornerRadius(cornerRadius);
            }

            setBackground(backgroundDrawable);
        }
    }

    public GradientDrawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public void setBackgroungColor(int color) {
        // Changes the drawable already set as the background, so the new colour shows without
        // calling setBackground again.
        backgroundDrawable.setColor(color);
    }
}
