/*
 * Gives every list item the same top offset and no left, right or bottom offset, converting 12 dp
 * to pixels through the application context.
 */
package com.evdetec.promotion.promocenter.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



/**
 * 每个条目顶部留出 12dp 间距
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();

        // Resetting first clears any values already in the passed rect before the top offset is
        // set.
        outRect.set(0, 0, 0, 0);
        outRect.top = AppUtils.dp2px(AppContext.context, 12f);
    }
}
