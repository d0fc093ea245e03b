/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api.RefreshFooter), which no registry serves at 1.x
 * (2.x moved to other packages).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or hides the footer's "no more data" state; true when the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
