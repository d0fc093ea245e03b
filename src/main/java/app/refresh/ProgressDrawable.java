package app.refresh;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The spinning ring of the pull-to-refresh header. While running it turns once a second and steps
 * to the ring's next color on every turn.
 */
public class ProgressDrawable extends Drawable implements Animatable {

    /** One turn, in milliseconds. */
    public static final long TURN_DURATION = 1000L;

    public final Ring ring = new Ring();

    public boolean running;

    public long startTime;

    /**
     * The ring's look: its colors, the index of the one in use and its stroke.
     */
    public static class Ring {
        public int[] colors = {0xFF000000};

        public int colorIndex;

        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public float strokeWidth = 6f;

        public Ring() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
        }

        public void setColorIndex(int index) {
            colorIndex = index;
            paint.setColor(colors[colorIndex]);
        }

        /** Steps to the next color, back to the first after the last. */
        public void nextColor() {
            setColorIndex((colorIndex + 1) % colors.length);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = ring.strokeWidth;
        RectF arcBounds = new RectF(bounds.left + inset, bounds.top + inset,
                bounds.right - inset, bounds.bottom - inset);
        float startAngle = 0f;
        if (running) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            if (elapsed >= TURN_DURATION) {
                // A turn is done: the next one starts in the next color.
                ring.nextColor();
                startTime += elapsed - elapsed % TURN_DURATION;
                elapsed %= TURN_DURATION;
            }
            startAngle = 360f * elapsed / TURN_DURATION;
            invalidateSelf();
        }
        canvas.drawArc(arcBounds, startAngle, 270f, false, ring.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
