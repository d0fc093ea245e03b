package app.refresh.recycler;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.melsaria.common.widget.status.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.status.StatusHolder;

import java.util.List;

/**
 * Binds a refresh layout and adapter to a status view. It chooses between replacing and appending
 * data, and between the loading, content, empty and error states. H is the concrete subclass, so
 * chained setters return it.
 */
public abstract class RefreshHelper<T, H extends RefreshHelper> {

    public final RecyclerSetup<T> helper;

    public OnRefreshLoadMoreListener listener;

    public StatusHolder stateView;

    public boolean needReset;

    public boolean refreshing;

    public boolean showEmptyView;

    public boolean noMoreData;

    public boolean firstLoad = true;

    public boolean checkEmpty = true;

    public boolean keepEmptyState = false;

    public RefreshHelper(RecyclerSetup<T> helper) {
        showEmptyView = true;
        noMoreData = false;
        this.helper = helper;
        SmartRefreshLayout refreshLayout = this.helper.refreshLayout;
        RefreshListener refreshListener = new RefreshListener();
        // The same RefreshListener instance is set as both listeners, so every event passes
        // through it. Setting the load-more listener also enables load-more unless it is manual.
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(refreshListener);
    }

    public final boolean isFirstState() {
        // Stays in the first state until a load finishes, or while the status view reports 3.
        // Callers must check stateView for null first.
        return firstLoad || 3 == stateView.getStatus();
    }

    public void onLoadData(List<T> data) {
        // Base rule: null or empty data means nothing more to load.
        handleData(data, (data == null || data.isEmpty()));
    }

    /**
     * A refresh, or an empty adapter, combined with no usable data goes through refreshData.
     * Otherwise the data is merged, and `empty` picks the footer outcome.
     */
    public void handleData(List<T> data, boolean empty) {
        boolean adapterEmpty = helper.adapter.getData().isEmpty() || isRefreshing();
        // With checkEmpty on, the caller's empty flag counts as no data even when the list has
        // items. Example: pageSize 20, 5 items, empty adapter gives refreshData.
        boolean dataEmpty = data == null || data.isEmpty() || (checkEmpty && empty);
        if (adapterEmpty && dataEmpty) {
            refreshData(data);
        } else if (!adapterEmpty && empty && keepEmptyState) {
            refreshData(data);
        } else {
            if (isRefreshing() && !empty) {
                helper.refreshLayout.setNoMoreData(false);
            }
            // needReset records the setEnableLoadMore(false) call in refreshData. The next normal
            // load calls setEnableLoadMore(true) once and clears the flag.
            if (needReset) {
                needReset = false;
                helper.refreshLayout.setEnableLoadMore(true);
            }
            finishLoad(data, empty);
        }
    }

    /**
     * Data and status are updated first. `empty` then picks which of the two layout calls follows.
     */
    public final void finishLoad(List<T> data, boolean empty) {
        updateData(data);
        helper.refreshLayout.finishRefresh();
        if (empty) {
            helper.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            helper.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Always finishes with empty set to false, whatever the data holds.
     */
    public void refreshData(List<T> data) {
        SmartRefreshLayout refreshLayout = helper.refreshLayout;
        if ((refreshLayout instanceof AppSmartRefreshLayout)
                && ((AppSmartRefreshLayout) refreshLayout).isEnableLoadMore()) {
            needReset = true;
            helper.refreshLayout.setEnableLoadMore(false);
        }
        finishLoad(data, false);
    }

    /**
     * The error view appears only when the adapter holds no items, so rows already shown stay
     * visible.
     */
    public void showStatus() {
        if (refreshing) {
            helper.refreshLayout.finishRefresh(false);
        } else {
            helper.refreshLayout.finishLoadMore(false);
            helper.refreshLayout.closeHeaderOrFooter();
        }
        if (stateView != null && helper.adapter.getData().isEmpty()) {
            ((StatusView) stateView).showError();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * With topRefresh on an AppSmartRefreshLayout, autoRefresh() is posted only from state None
     * and nothing else runs. Other layouts start it at once.
     */
    public void autoRefresh(boolean topRefresh) {
        if (topRefresh && helper.refreshLayout instanceof AppSmartRefreshLayout) {
            AppSmartRefreshLayout layout = (AppSmartRefreshLayout) helper.refreshLayout;
            if (layout.getState() == RefreshState.None) {
                layout.post(() -> layout.autoRefresh());
            }
            return;
        }
        SmartRefreshLayout refreshLayout = helper.refreshLayout;
        // No delay once attached to the window; otherwise 400 passes before the refresh runs. It
        // starts only from state None, so a call during a running refresh is ignored.
        refreshLayout.autoRefresh();
    }

    /**
     * While refreshing, the whole list goes to setNewData. Otherwise scrolling stops and only a
     * non-empty page reaches addData.
     */
    public void updateData(List<T> data) {
        if (isRefreshing()) {
            helper.adapter.setNewData(data);
        } else {
            helper.recyclerView.stopScroll();
            if(data != null && !data.isEmpty()) {
                helper.adapter.addData(data);
            }
        }
        // The empty view shows only if the adapter list is empty and either getHeaderLayoutCount() is 0 or noMoreData
        // is set.
        boolean hasMore = !noMoreData && helper.adapter.getHeaderLayoutCount() > 0;
        boolean empty = helper.adapter.getData().isEmpty() && !hasMore;
        if (stateView != null && showEmptyView && (empty)) {
            ((StatusView) stateView).showEmpty();
        } else {
            if (stateView != null) {
                ((StatusView) stateView).showContent();
            }
            // firstLoad clears only once content is shown. An empty result keeps the first state.
            firstLoad = false;
        }
        // Reset after every update, so the next load counts as load-more unless a refresh sets it
        // again.
        refreshing = false;
    }

    public H setStatusView(StatusHolder stateView) {
        this.stateView = stateView;
        // Shows loading at once if nothing has been loaded yet.
        if (this.stateView != null && (isFirstState() || helper.adapter.getData().isEmpty())) {
            ((StatusView) this.stateView).showLoading();
        }
        return (H) this;
    }

    public abstract OnRefreshLoadMoreListener createListener();

    /**
     * Creates the subclass listener lazily on the first event, sets the mode flag, then forwards.
     */
    public class RefreshListener implements OnRefreshLoadMoreListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            if (listener == null) {
                listener = createListener();
            }
            // Set before forwarding, because handleData and updateData read it when the data
            // arrives.
            refreshing = true;
            if (stateView != null && isFirstState()) {
                ((StatusView) stateView).showLoading();
            }
            // Cleared after the check above. Swapping the two would skip loading on the first
            // refresh unless the status is 3.
            firstLoad = false;
            if (listener != null) {
                listener.onRefresh(refreshLayout);
            }
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (listener == null) {
                listener = createListener();
            }
            refreshing = false;
            if (listener != null) {
                listener.onLoadMore(refreshLayout);
            }
        }
    }
}
