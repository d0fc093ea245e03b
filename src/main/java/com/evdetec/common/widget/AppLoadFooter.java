/*
 * Load-more footer for SmartRefreshLayout that shows an inflated loading layout and can swap it
 * for a caller-supplied no-more-data view. The loading flag holds whether the no-more-data state
 * is on: setNoMoreData flips it and toggles which of the two views is visible, and onStartAnimator
 * shows the loading view only while it is false. isLoadMoreEnabled reports the same flag.
 * setNoMoreView and setNoMoreView2 attach the no-more view after detaching it from any earlier
 * parent. Most other callbacks are empty.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evdetec.common.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 主要为了隐藏默认的加载更多显示的布局
 *
 */

public class AppLoadFooter extends InternalAbstract implements RefreshFooter {
    /**
     * loadingView exists from construction on; noMoreView stays null until one is supplied, so
     * each use of it is null-checked.
     */
    public View loadingView;
    public View noMoreView;
    public SpinnerStyle spinnerStyle = SpinnerStyle.FixedFront;
    public boolean loading = false;

    public AppLoadFooter(Context context) {
        super(context, null, 0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so it can be added below with explicit RelativeLayout params
        // that center it horizontally.
        loadingView = inflater.inflate(R.layout.common_loadmore_footer, this, false);
        RelativeLayout.LayoutParams lpLoading = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpLoading.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(loadingView, lpLoading);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // While no-more-data is on, starting the load animation leaves the no-more view showing.
        if (!loading) {
            if (noMoreView != null) noMoreView.setVisibility(INVISIBLE);
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean setNoMoreData(boolean success) {
        // Only a real state change touches visibility; repeating the same value does nothing.
        // Always returns true.
        if (loading != success) {
            loading = success;
            if (success) {
                if (noMoreView != null) noMoreView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            } else {
                if (noMoreView != null) noMoreView.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled(){
        // True exactly after setNoMoreData(true) and until setNoMoreData(false).
        return loading;
    }

    @Override
    public boolean k() {
        return false;
    }

    public AppLoadFooter asLoadFooter() {
        return this;
    }

    @Override
    public View getNoMoreView(){
        return noMoreView;
    }

    @Override
    public RefreshFooter setLoadMoreView(View loadMoreView) {
        // Ignores the given view and keeps the inflated loading layout.
        return asLoadFooter();
    }

    public AppLoadFooter setNoMoreView2(View noMoreView){
        // An earlier no-more view is removed from this footer before it is replaced; passing null
        // just clears it.
        if(this.noMoreView != null){
            removeView(this.noMoreView);
        }
        this.noMoreView = noMoreView;
        if (this.noMoreView != null) {
            if (noMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup)noMoreView.getParent()).removeView(this.noMoreView);
            }
            // Starts visible only if the no-more-data state is already on.
            this.noMoreView.setVisibility(loading ? VISIBLE : INVISIBLE);
            View view = noMoreView;
            RelativeLayout.LayoutParams lpHeader = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Existing RelativeLayout params are reused so their rules survive; a negative height,
            // which covers MATCH_PARENT and WRAP_CONTENT, is set to WRAP_CONTENT.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                if (lp instanceof RelativeLayout.LayoutParams) {
                    lpHeader = (RelativeLayout.LayoutParams) lp;
                }
                if (lp.height < 0) {
                    lpHeader.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                }
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            // Centered horizontally like the loading view.
            lpHeader.addRule(CENTER_HORIZONTAL);
            addView(view, lpHeader);
        }
        return this;
    }

    @Override
    public RefreshFooter setNoMoreView(View noMoreView) {
        setNoMoreView2(noMoreView);
        return this;
    }
}
