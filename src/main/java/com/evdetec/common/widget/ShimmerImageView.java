/*
 * An ImageView that scales its drawable to cover the view and sweeps a tilted band of light across
 * it in a loop. The nested ShimmerDrawable owns an infinite ValueAnimator whose updates call
 * invalidateSelf. The view is the drawable's callback and verifyDrawable accepts it, so each
 * update redraws the view, and dispatchDraw paints the band over the image. onLayout gives the
 * drawable the view's bounds, which builds the gradient and starts the animator. The animator is
 * cancelled when the view is hidden or detached, and restarted when it becomes visible again if it
 * was running when hidden.
 */
package com.evdetec.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class ShimmerImageView extends AppCompatImageView {

    public final ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
    /**
     * Set only when a running animation was stopped because the view was hidden. It tells
     * onVisibilityChanged to restart it later.
     */
    public boolean wasAnimating = false;
    /**
     * Only controls painting; the animator keeps running and invalidating while this is false.
     */
    public boolean drawShimmer = true;
    public final Matrix imageMatrix = new Matrix();

    public ShimmerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShimmer();
    }

    public final void initShimmer() {
        // Clears the will-not-draw flag so the view runs its full draw pass, which is where
        // dispatchDraw paints the band.
        setWillNotDraw(false);
        // Without this callback, invalidateSelf would not reach the view, and ShimmerDrawable
        // would not start its animator.
        shimmerDrawable.setCallback(this);
    }

    public void stopShimmer() {
        // Cleared first so that a detach forgets any pending restart. onVisibilityChanged sets the
        // flag again only after calling this.
        wasAnimating = false;
        if (shimmerDrawable != null && shimmerDrawable.animator != null && shimmerDrawable.animator.isStarted()) {
            shimmerDrawable.animator.cancel();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // An ImageView draws its image in onDraw, which runs before dispatchDraw, so the band
        // lands on top of the image.
        super.dispatchDraw(canvas);
        if (drawShimmer) {
            shimmerDrawable.draw(canvas);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (shimmerDrawable == null) {
            return;
        }
        int width = getWidth(), height = getHeight();
        // When the size changes, this triggers onBoundsChange, which rebuilds the gradient for the
        // new width and may start the animation.
        shimmerDrawable.setBounds(0, 0, width, height);

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Uses the larger of the two ratios so the image covers both dimensions. It is centered
        // horizontally but kept aligned to the top. Example: a 300x200 view with a 100x100 image
        // gives scale 3, a 300x300 image, x shift 0, and 100px cropped from the bottom.
        float scale = Math.max((float) width / (float) drawableWidth, (float) height / (float) drawableHeight);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((width - (drawableWidth * scale)) / 2f, 0);
        //要在绘制前把view的ScaleType设置为MATRIX
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(imageMatrix);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (shimmerDrawable == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            if (wasAnimating) {
                // The animator is restarted only if a callback is still attached.
                if (shimmerDrawable.animator != null && !shimmerDrawable.animator.isStarted()) {
                    if (shimmerDrawable.getCallback() != null) {
                        shimmerDrawable.animator.start();
                    }
                }
                wasAnimating = false;
            }
        } else {
            // When hidden with the animation running, it is cancelled and remembered, so a later
            // visible call can resume it.
            boolean animating = shimmerDrawable != null && shimmerDrawable.animator != null && shimmerDrawable.animator.isStarted();
            if (animating) {
                stopShimmer();
                wasAnimating = true;
            }
        }

    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Without this, invalidations coming from shimmerDrawable would be ignored and the band
        // would not move.
        return super.verifyDrawable(who) || (who == shimmerDrawable);
    }

    public static class ShimmerDrawable extends Drawable {
        public final Paint paint = new Paint();
        public final Rect bounds = new Rect();
        public final Matrix gradientMatrix = new Matrix();
        public ValueAnimator animator;

        /**
         * tiltAngle is in degrees. widthRatio is the fraction of the bounds width that the
         * gradient band spans.
         */
        public float tiltAngle = 8f, widthRatio = 0.4f;
        /**
         * Semi-transparent white: the center of the band is more opaque than its edges.
         */
        public int centerColor = 0x66FFFFFF, edgeColor = 0x11FFFFFF;
        public long durationMillis = 1500l;

        public ShimmerDrawable() {
            animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setInterpolator(new LinearInterpolator());
            // 1 is RESTART and -1 is INFINITE, so the value runs from 0 to 1 over and over.
            animator.setRepeatMode(1);
            animator.setRepeatCount(-1);
            // durationMillis is read only here, so changing the field afterwards has no effect on
            // the animator.
            animator.setDuration(durationMillis);
            animator.addUpdateListener((animation) -> {
                invalidateSelf();
            });
        }

        @Override
        public void draw(Canvas canvas) {
            // There is no shader until bounds with non-zero width and height have been set, so
            // nothing is drawn before the first real layout.
            if (paint.getShader() == null) {
                return;
            }
            float drawableWidth = bounds.width();
            // dx is the travel distance: the width plus the extra horizontal span the tilt adds
            // across the height. Example: 300x200 bounds with tan(8°) ≈ 0.1405 gives dx ≈ 328.1,
            // so translateX goes from -328.1 through 0 to 328.1 as the animated value goes from 0
            // to 1.
            float dx = drawableWidth + (float) Math.tan(Math.toRadians(tiltAngle)) * (float) bounds.height();
            float translateX = -dx + 2 * dx * (null == animator ? 0.0f : (Float) animator.getAnimatedValue());
            gradientMatrix.reset();
            // The shader's local matrix is rotated about the center and then shifted, which moves
            // the gradient while the drawn rectangle stays fixed at the bounds.
            gradientMatrix.setRotate(tiltAngle, bounds.width() / 2.0F, bounds.height() / 2.0F);
            gradientMatrix.postTranslate(translateX, 0.0F);
            paint.getShader().setLocalMatrix(this.gradientMatrix);
            canvas.drawRect(bounds, paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Kept in the local copy that draw reads.
            this.bounds.set(bounds);
            int width = bounds.width();
            int height = bounds.height();
            if (width != 0 && height != 0) {
                // Example: a width of 300 gives a 120px gradient, fully bright between 48px and
                // 72px. CLAMP repeats the edge color outside the band.
                int gradientWidth = Math.round((float) width * widthRatio);
                int centerColor = this.centerColor, edgeColor = this.edgeColor;
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, (float) gradientWidth, 0.0F, new int[]{edgeColor, centerColor, centerColor, edgeColor}, new float[]{0.0F, 0.4F, 0.6F, 1.0F}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                // Starts the animation the first time non-empty bounds arrive with a callback set.
                // Because the animator repeats forever, later bounds changes do not start it
                // again.
                if (this.animator != null && !this.animator.isStarted() && getCallback() != null) {
                    this.animator.start();
                }
            }
        }
    }
}
