package lib.round.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.evdetec.common.R;

/**
 * Gives a view rounded corners: a background of its color with the corner radius, and its
 * content clipped to the same shape. The radius and color come from the RoundTextView attributes
 * tvCornerRadius and tvBackgroundColor. isCircle makes the view round it by half its height,
 * isSquare keeps it square; both are for the view to honour.
 */
public class RoundViewDelegate {

    public final View view;
    public final GradientDrawable background = new GradientDrawable();
    public float cornerRadius;
    public boolean isCircle;
    public boolean isSquare;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        cornerRadius = ta.getDimension(R.styleable.RoundTextView_tvCornerRadius, 0);
        background.setColor(ta.getColor(R.styleable.RoundTextView_tvBackgroundColor, Color.TRANSPARENT));
        ta.recycle();
    }

    /**
     * Rounds the corners by the radius, in pixels.
     */
    public void applyRadius(int radius) {
        background.setCornerRadius(radius);
        view.setBackground(background);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
            }
        });
        view.setClipToOutline(radius > 0);
    }

    /**
     * Rounds the corners by the radius from the attributes.
     */
    public void applyDefaultRadius() {
        applyRadius(Math.round(cornerRadius));
    }
}
