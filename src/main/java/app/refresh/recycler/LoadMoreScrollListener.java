/*
 * Accumulates vertical scroll distance per gesture, resetting when scrolling goes idle, and
 * compares it with the footer's measured or declared height.
 */
package app.refresh.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

import app.core.base.view.refresh.LoadMoreFooter;

/**
 * Calls closeHeaderOrFooter() on the refresh layout after an upward scroll of at least the footer height while
 * load-more is enabled.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final RecyclerSetup helper;

    public int totalDy = 0;

    public LoadMoreScrollListener(RecyclerSetup helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so each scroll gesture starts counting from
        // zero.
        if (newState == 0) {
            totalDy = 0;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RefreshFooter base = helper.refreshLayout.getRefreshFooter();
        if (!(base instanceof LoadMoreFooter)) {
            return;
        }
        LoadMoreFooter refreshFooter = (LoadMoreFooter) base;
        this.totalDy += dy;
        int childHeight = refreshFooter.getView().getHeight();
        // Before layout the height is 0, so the declared layout height is used; MATCH_PARENT and
        // WRAP_CONTENT are negative and keep the check below false.
        if (childHeight <= 0) {
            ViewGroup.LayoutParams params = refreshFooter.getView().getLayoutParams();
            if (params != null) {
                childHeight = params.height;
            }
        }
        // Example: footer 120 px, dy -50 then -80 gives totalDy -130, and 130 >= 120 closes it.
        if (childHeight > 0 && this.totalDy < 0 && Math.abs(this.totalDy) >= childHeight && refreshFooter.isLoadMoreEnabled()) {
            this.helper.refreshLayout.closeHeaderOrFooter();
        }
    }
}
