package com.melsaria.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's refresh layout. Besides the library's behaviour it can show a "no more data" view in
 * the footer once the list has been loaded to its end.
 */
public class AppSmartRefreshLayout extends SmartRefreshLayout {

    public View noMoreView;

    public AppSmartRefreshLayout(Context context) {
        super(context);
    }

    public AppSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    /**
     * Inflates the layout as the view the footer shows while there is no more data.
     */
    public void setFooterNoMoreView(int layoutId) {
        if (noMoreView != null && noMoreView.getParent() instanceof ViewGroup) {
            ((ViewGroup) noMoreView.getParent()).removeView(noMoreView);
        }
        noMoreView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        showNoMoreView(mFooterNoMoreData);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        super.setNoMoreData(noMoreData);
        showNoMoreView(noMoreData);
        return this;
    }

    /**
     * Puts the no-more view into the footer, visible only while there is no more data.
     */
    public void showNoMoreView(boolean noMoreData) {
        if (noMoreView == null) {
            return;
        }
        if (noMoreView.getParent() == null && mRefreshFooter != null
                && mRefreshFooter.getView() instanceof ViewGroup) {
            ((ViewGroup) mRefreshFooter.getView()).addView(noMoreView);
        }
        noMoreView.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
    }
}
