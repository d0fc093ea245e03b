/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView
 * (com.chad.library.adapter.base.loadmore.LoadMoreView): the load-more state of an adapter.
 * In this app load-more is shown by the refresh layout, so the stand-in keeps the state only.
 */
package com.chad.library.adapter.base.loadmore;

public class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public int mLoadMoreStatus = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }
}
