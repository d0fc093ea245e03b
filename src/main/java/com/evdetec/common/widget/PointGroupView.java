/*
 * A horizontal row of square indicator dots, one plain View per dot, all built once in the
 * constructor from XML attributes (size, spacing, count and two drawables). The dot at
 * selectedIndex gets selectedDrawable and every other dot gets pointDrawable. setSelectedPosition
 * moves the highlight by resetting the old dot's background and setting the new one's. The number
 * of dots cannot change after construction.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evdetec.common.R;

import java.util.ArrayList;
import java.util.List;

public class PointGroupView extends LinearLayout {

    public List<View> pointViews;
    public int pointWidth = 24;
    public int selectedIndex;
    public Drawable pointDrawable, selectedDrawable;
    public int pointPadding = 36;
    /**
     * Without a point_count attribute, a single dot is created.
     */
    public int pointCount = 1;

    public PointGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointGroupView);
            pointWidth = a.getDimensionPixelSize(R.styleable.PointGroupView_point_width, 24);
            pointDrawable = a.getDrawable(R.styleable.PointGroupView_point_drawable);
            selectedDrawable = a.getDrawable(R.styleable.PointGroupView_selected_drawable);
            pointPadding = a.getDimensionPixelSize(R.styleable.PointGroupView_point_padding, 36);
            pointCount = a.getInteger(R.styleable.PointGroupView_point_count, 1);
            a.recycle();
        }
        // If there are no attrs or a drawable attribute is missing, flat color drawables are used
        // instead.
        if(pointDrawable == null) {
            pointDrawable = new ColorDrawable(Color.parseColor("#efefef"));
        }
        if(selectedDrawable == null) {
            selectedDrawable = new ColorDrawable(Color.parseColor("#febd00"));
        }
        setOrientation(HORIZONTAL);
        pointViews = new ArrayList<>(pointCount);
        for (int i = 0; i < pointCount; i++) {
            View point = new View(context);
            // selectedIndex is still 0 here, so the first dot starts out highlighted.
            if (selectedIndex == i) {
                point.setBackground(selectedDrawable);
            } else {
                point.setBackground(pointDrawable);
            }
            LayoutParams layoutParams = new LayoutParams(pointWidth, pointWidth);
            // Only dots after the first get a left margin, so the row starts flush. Example: 3
            // dots of 24px with 36px spacing make the row 3*24 + 2*36 = 144px wide.
            if (i > 0) {
                layoutParams.leftMargin = pointPadding;
            }
            addView(point, layoutParams);
            pointViews.add(point);
        }
    }

    /**
     * Calling with the current index does nothing. selectedPosition must be in [0, pointCount), or
     * the list lookup throws IndexOutOfBoundsException.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedIndex == selectedPosition)
            return;
        View selectedView = pointViews.get(selectedIndex);
        if (selectedView != null) {
            selectedView.setBackground(pointDrawable);
        }
        selectedView = pointViews.get(selectedPosition);
        if (selectedView != null) {
            selectedView.setBackground(selectedDrawable);
        }
        selectedIndex = selectedPosition;
    }
}
