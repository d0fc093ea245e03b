/*
 * Base for paged list screens. initViews looks up the refresh layout and recycler view in the
 * RefreshListFragment subclass's root view and builds a LoadMoreHelper through
 * RecyclerConfig.createLoadMore(20). The helper's page requests reach loadPage and reloadData
 * through a ListCallbackAdapter. Subclasses report results through onDataLoaded, which hands the
 * page's list to the loader, and failures through onError, which makes the loader show its status
 * view; the retry button starts an auto refresh.
 */
package app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.arch.mvvm.binding.ViewCallback;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.RecyclerConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.R;
import com.evdetec.common.bean.PageResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class BaseListFragment extends BaseStatusFragment implements ViewCallback<PageResult> {
    /**
     * Set at the end of initViews and null until then, which is why every callback checks it for
     * null first.
     */
    public LoadMoreHelper pageLoader;

    /**
     * Called with the loader's page index when it wants another page; the result should come back
     * through onDataLoaded or onError.
     */
    public abstract void loadPage(int pageIndex);

    @Override
    public void onDataLoaded(PageResult page) {
        // A null page passes a null list to the loader.
        if (pageLoader != null) pageLoader.onLoadData((page == null ? null : page.list));
    }

    /**
     * Called when the loader resets its paging, for example on pull-to-refresh.
     */
    public abstract void reloadData();

    @Override
    public void applyToolbarStyle(@NonNull ToolbarStyle style) {
        // Styles other than ToolbarStyler return early, so onListReady runs only for a
        // ToolbarStyler.
        if (!(style instanceof ToolbarStyler)) return;
        ToolbarStyler toolbarStyler = (ToolbarStyler) style;
        onListReady();
    }

    /**
     * Hook that runs after a ToolbarStyler is applied; the default does nothing.
     */
    public void onListReady() {

    }

    @Override
    public void initViews(View view) {
        // The list views and the adapter come from the RefreshListFragment subclass
        RefreshListFragment refreshFragment = (RefreshListFragment) this;
        // The cast above fails unless this is a RefreshListFragment. rootView must already be set,
        // and RefreshListFragment.initViews sets it before it calls this method.
        refreshFragment.refreshLayout = (AppSmartRefreshLayout) refreshFragment.rootView.findViewById(R.id.refresh_layout);
        refreshFragment.recyclerView = (RecyclerView) refreshFragment.rootView.findViewById(R.id.recycler_view);
        AppSmartRefreshLayout refreshLayout = refreshFragment.refreshLayout;
        RecyclerConfig config = new RecyclerConfig(refreshLayout);
        config.recyclerView = refreshFragment.recyclerView;
        config.addDecoration(refreshFragment.createItemDecoration());
        config.layoutManager = new LinearLayoutManager(refreshFragment.getActivity());
        // The adapter and item decoration come from the subclass; the default decoration is null.
        LoadMoreHelper loader = config.setAdapter(refreshFragment.createAdapter()).createLoadMore(20);
        loader.setStatusView(statusView);
        // Sends the loader's page requests back to this fragment's loadPage and reloadData.
        loader.pageListener = new ListCallbackAdapter(this);
        pageLoader = loader;
        if (loader != null) {
            SmartRefreshLayout layout = loader.helper.refreshLayout;
            // The "no more" footer layout is set only when the refresh layout is an
            // AppSmartRefreshLayout.
            if (layout instanceof AppSmartRefreshLayout) {
                ((AppSmartRefreshLayout) layout).setFooterNoMoreView(R.layout.common_no_more_view);
            }
        }
    }

    @Override
    public void onError(String text) {
        // The message text is ignored; the loader shows its status view instead.
        if (pageLoader != null) pageLoader.showStatus();
    }

    @Override
    public void onRetryClick(View view) {
        // Retry restarts loading through the loader's auto refresh, not through loadPage directly.
        if (pageLoader != null) {
            //refresh data
            pageLoader.autoRefresh(true);
        }
    }
}
