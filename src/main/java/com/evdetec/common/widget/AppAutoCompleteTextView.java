/*
 * AutoCompleteTextView whose suggestion list is sized, each time it opens, to fill the visible
 * window from the field's bottom edge down.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * 固定下拉列表展示位置的AutoCompleteTextView
 *
 */
public class AppAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public AppAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showDropDown () {
        // The bottom of the visible window frame minus the field's on-screen bottom gives the room
        // below it; e.g. a frame bottom of 1800 with the field at y 600 and height 120 leaves 1080
        // px.
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        final int[] location = new int[2];
        getLocationOnScreen(location);
        final int bottomY = location[1] + getHeight();
        // 屏幕高度-输入框的底部高度 设置为下拉高度
        setDropDownHeight(rect.bottom - bottomY);
        super.showDropDown();
    }

}
