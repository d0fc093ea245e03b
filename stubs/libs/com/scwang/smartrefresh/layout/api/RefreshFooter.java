/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api.RefreshFooter), which no registry serves at 1.x
 * (2.x moved to other packages).
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or hides the footer's "no more data" state; true when the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);

    /** True while the footer shows its "no more data" view. */
    boolean isLoadMoreEnabled();

    /** Kept under its shrunk name; the app's footer answers false. */
    boolean k();

    /** The view shown when there is no more data, or null. */
    View getNoMoreView();

    /** Sets the view shown while loading more; returns this footer. */
    RefreshFooter setLoadMoreView(View loadMoreView);

    /** Sets the view shown when there is no more data; returns this footer. */
    RefreshFooter setNoMoreView(View noMoreView);
}
