/*
 * ScrollView that forwards every scroll position change to one optional listener set through
 * setOnScrollListener.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 添加自定义滑动回调的ScrollView
 *
 */

public class AppScrollView extends ScrollView {
    public OnScrollListener scrollListener;

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is done before the listener hears of
        // it; with no listener set nothing else happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Receives this view and the new and old horizontal and vertical scroll offsets.
     */
    public interface OnScrollListener {
        void onScrollChange(View v, int l, int t, int oldl, int oldt);
    }
}
