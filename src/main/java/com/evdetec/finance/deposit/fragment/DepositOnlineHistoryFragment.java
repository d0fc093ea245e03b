/*
 * Shows a paged list of deposit history entries for the "ICORE" channel inside a pull-to-refresh
 * layout. initViews builds a RecyclerConfig and turns it into a LoadMoreHelper. That helper's page
 * listener asks the repository of an activity-scoped DepositHistoryViewModel for pages. Results
 * return through the view model's pageResult and pageError LiveData and are handed back to the
 * same helper. A first page already cached in the view model is shown without a request and then
 * cleared. Order matters: pageController is set and both observers are registered before
 * autoRefresh starts loading.
 */
package com.evdetec.finance.deposit.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.base.BaseStatusFragment;
import app.deposit.adapter.OnlineHistoryAdapter;
import finance.deposit.data.DepositHistoryRepository;
import finance.deposit.viewmodel.DepositHistoryViewModel;
import finance.deposit.viewmodel.HistoryPageCallback;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;

public class DepositOnlineHistoryFragment extends BaseStatusFragment {
    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mAppSmartRefreshLayout;
    /**
     * Taken from the activity's ViewModelProvider, so this instance, and its cached first page, is
     * shared with anything else in the same activity that asks for it.
     */
    public DepositHistoryViewModel viewModel;
    /**
     * Same object as the local helper built in initViews; both the page listener and the LiveData
     * observers feed data through it.
     */
    public LoadMoreHelper pageController;
    public BaseQuickAdapter<DepositHistoryBean, BaseViewHolder> listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.finance_deposit_history_layout;
    }

    @Override
    public void applyToolbarStyle(ToolbarStyle style) {
        ToolbarStyler mStyler = (ToolbarStyler) style;
        mStyler.setTitleRes(R.string.finance_deposit_history_title);
    }

    @Override
    public void initViews(View view) {
        viewModel = new ViewModelProvider(getActivity()).get(DepositHistoryViewModel.class);
        // Starts with no data; rows only arrive through pageController.handleData.
        listAdapter = new OnlineHistoryAdapter(null);
        RecyclerConfig config = new RecyclerConfig(mAppSmartRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.layoutManager = new LinearLayoutManager(getContext());
        SpaceItemDecoration.Builder decorationBuilder = new SpaceItemDecoration.Builder();
        // Every position gets the same top inset, so each row, the first included, sits one
        // common_micro_8_margin below what is above it.
        decorationBuilder.spaceProvider = (outRect, position, parent) -> {
            outRect.top = getResources().getDimensionPixelSize(R.dimen.common_micro_8_margin);
            return true;
        };
        config.addDecoration(new SpaceItemDecoration(decorationBuilder));
        // The same count of 10 is passed as the page size in both loadHistory calls below.
        RefreshHelper refreshHelper = config.setAdapter(listAdapter).createLoadMore(10);
        refreshHelper.setStatusView(statusView);
        // The cast requires that createLoadMore returns a LoadMoreHelper; any other RefreshHelper
        // would throw ClassCastException here.
        LoadMoreHelper helper = (LoadMoreHelper) refreshHelper;
        helper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int pageNumber) {
                ((DepositHistoryRepository) viewModel.repository).loadHistory("ICORE", pageNumber, 10,
                        new HistoryPageCallback(viewModel));
            }

            @Override
            public void onPageReset(int pageNumber) {
                // The first page may already be cached in the view model
                if (pageNumber == 1 && viewModel.chnlIcoreHistory != null) {
                    // Example: a cached page with currentPage 1 and pages 3 gives hasMore true, so
                    // handleData gets false; with pages 1 it gets true. The cache is then cleared,
                    // so the next reset goes to the repository.
                    boolean hasMore = viewModel.chnlIcoreHistory.getCurrentPage() < viewModel.chnlIcoreHistory.getPages();
                    pageController.handleData((viewModel.chnlIcoreHistory.getList()), !hasMore);
                    viewModel.chnlIcoreHistory = null;
                    return;
                }
                ((DepositHistoryRepository) viewModel.repository).loadHistory("ICORE", 1, 10,
                        new HistoryPageCallback(viewModel));
            }
        };
        pageController = helper;
        // Bound to the view lifecycle, so the observer stops with the fragment's view; the second
        // argument is the negation of hasMore, matching the cached-page path above.
        viewModel.pageResult.observe(getViewLifecycleOwner(), value -> {
            ListResult listResult = (ListResult) value;
            pageController.handleData(listResult.list, !listResult.hasMore);
        });
        // The error value itself is ignored; any error only makes the helper show its status view.
        viewModel.pageError.observe(getViewLifecycleOwner(), value -> pageController.showStatus());
        // Runs last because the page listener and observers above must already be in place when
        // loading starts.
        pageController.autoRefresh(true);
    }

    @Override
    public void onRetryClick(View view) {
        // Calls onLoad before restarting the refresh with the same autoRefresh call used at
        // start-up.
        onLoad();
        pageController.autoRefresh(true);
    }
}
