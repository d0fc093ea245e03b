package com.melsaria.common.widget.refresh;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.refresh.ProgressDrawable;

/**
 * Pull-to-refresh header that shows a spinning ring while the list refreshes.
 */
public class MaterialHeader extends InternalAbstract implements RefreshHeader {

    public ProgressDrawable progress;

    public ImageView progressView;

    public MaterialHeader(Context context) {
        super(context, null, 0);
        progress = new ProgressDrawable();
        progressView = new ImageView(context);
        progressView.setImageDrawable(progress);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(progressView, params);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progress.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progress.stop();
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The ring only turns while refreshing; pulling shows it still.
        if (newState == RefreshState.None) {
            progress.stop();
        }
    }
}
