/*
 * A vertical LinearLayoutManager that remembers the height of every child it lays out, keyed by
 * adapter position, after each layout pass. It uses those heights to report the vertical scroll
 * offset: the remembered heights of all items above the first visible one, plus how far that item
 * is scrolled past the top. Exceptions thrown during layout are passed to
 * ToastUtils.reportException and swallowed, so they do not crash.
 */
package com.evdetec.common.widget;

import app.toast.ToastUtils;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.HashMap;
import java.util.Map;

public class OffsetLinearLayoutManager extends LinearLayoutManager {
    public Map<Integer, Integer> itemHeights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            ToastUtils.reportException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // The map is never cleared, so heights build up across passes. Any position not laid
            // out yet counts as zero in the offset sum.
            itemHeights.put(getPosition(view), view.getHeight());
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            final int firstVisibleItemPosition = findFirstVisibleItemPosition();
            final View firstVisibleItem = findViewByPosition(firstVisibleItemPosition);
            final float itemPositionY = firstVisibleItem.getY();
            // getY is zero or negative when the first visible item is partly off the top, so
            // negating it gives the hidden pixels. Example: y = -30 with items 0..2 remembered at
            // 100 each gives 30 + 300 = 330.
            final float offsetPosition = -itemPositionY;
            int result = (int) offsetPosition;

            for (int i = 0; i < firstVisibleItemPosition; i++) {
                int height = itemHeights.get(i) == null ? 0 : itemHeights.get(i);
                result += height;
            }

            return result;
        } catch (Exception e) {
        }
        // Reached when an exception is caught, for example if no view is found for the first
        // visible position.
        return 0;
    }
}
