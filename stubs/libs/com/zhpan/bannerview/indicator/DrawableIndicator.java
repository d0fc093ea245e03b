/*
 * Stand-in for BannerViewPager's image indicator (com.zhpan.bannerview.indicator
 * .DrawableIndicator), which no registry serves: one image per page in a row, the current page's
 * in the checked image, the others in the normal one.
 */
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DrawableIndicator extends View {

    private Bitmap normalBitmap;
    private Bitmap checkedBitmap;
    private int normalWidth;
    private int normalHeight;
    private int checkedWidth;
    private int checkedHeight;
    private int gap;
    private int pageSize;
    private int currentPosition;
    private final Rect target = new Rect();

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Space between two images, px; a negative gap is ignored. */
    public DrawableIndicator setIndicatorGap(int gap) {
        if (gap >= 0) {
            this.gap = gap;
            requestLayout();
        }
        return this;
    }

    /** The images of the other pages and of the current page. */
    public DrawableIndicator setIndicatorDrawable(int normalRes, int checkedRes) {
        normalBitmap = decode(normalRes);
        checkedBitmap = decode(checkedRes);
        if (normalWidth == 0 && normalBitmap != null) {
            normalWidth = normalBitmap.getWidth();
            normalHeight = normalBitmap.getHeight();
        }
        if (checkedWidth == 0 && checkedBitmap != null) {
            checkedWidth = checkedBitmap.getWidth();
            checkedHeight = checkedBitmap.getHeight();
        }
        requestLayout();
        return this;
    }

    /** Drawn sizes of the normal and the checked image, px. */
    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.normalHeight = normalHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        requestLayout();
        return this;
    }

    /** Called by the banner when its data changes. */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        currentPosition = Math.min(currentPosition, Math.max(0, pageSize - 1));
        requestLayout();
        invalidate();
    }

    /** Called by the banner when a page is selected. */
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    private Bitmap decode(int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0
                : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        int height = Math.max(normalHeight, checkedHeight);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int maxHeight = Math.max(normalHeight, checkedHeight);
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            Bitmap bitmap = checked ? checkedBitmap : normalBitmap;
            int width = checked ? checkedWidth : normalWidth;
            int height = checked ? checkedHeight : normalHeight;
            int top = getPaddingTop() + (maxHeight - height) / 2;
            if (bitmap != null) {
                target.set(left, top, left + width, top + height);
                canvas.drawBitmap(bitmap, null, target, null);
            }
            left += width + gap;
        }
    }
}
