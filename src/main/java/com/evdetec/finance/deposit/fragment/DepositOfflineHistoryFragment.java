/*
 * Shows the offline deposit history as a paged list of 10 items per page. A LoadMoreHelper calls
 * the PageListener to reset or extend the list, and each call asks the repository for a "CBS" page
 * through HistoryListCallback. Results reach the list through the view model's historyResult
 * LiveData and handleData. Errors reach it through historyError, which shows the status view. The
 * first page can instead come from a response already stored in the view model.
 */
package com.evdetec.finance.deposit.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.bean.ListResult;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.deposit.bean.DepositHistoryBean;
import com.evdetec.finance.deposit.bean.DepositHistoryReqonseBean;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.base.BaseStatusFragment;
import app.deposit.adapter.OfflineHistoryAdapter;
import finance.deposit.data.DepositHistoryRepository;
import finance.deposit.viewmodel.DepositHistoryViewModel;
import finance.deposit.viewmodel.HistoryListCallback;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DepositOfflineHistoryFragment extends BaseStatusFragment {

    @BindView(R2.id.refresh_layout)
    public AppSmartRefreshLayout mAppSmartRefreshLayout;
    @BindView(R2.id.list)
    public RecyclerView mRecyclerView;

    public BaseQuickAdapter<DepositHistoryBean, BaseViewHolder> adapter;
    public DepositHistoryViewModel viewModel;
    public LoadMoreHelper pageHelper;

    @Override
    public int getLayoutId() {
        return R.layout.finance_deposit_history_layout;
    }

    @Override
    public void applyToolbarStyle(ToolbarStyle style) {
        ((ToolbarStyler) style).setTitleRes(R.string.finance_deposit_history_title);
    }

    @Override
    public void initViews(View view) {
        // The view model is scoped to the activity, so this fragment shares the same instance,
        // including chnlCbsHistory, with anything else that uses the activity's provider.
        viewModel = new ViewModelProvider(getActivity()).get(DepositHistoryViewModel.class);
        adapter = new OfflineHistoryAdapter(null);

        RecyclerConfig config = new RecyclerConfig(mAppSmartRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.layoutManager = new LinearLayoutManager(getContext());
        // The page size of 10 here must match the 10 passed to loadHistory in both listener
        // methods, or pages will overlap or leave gaps.
        RefreshHelper helper = config.setAdapter(adapter).createLoadMore(10);
        helper.setStatusView(statusView);
        LoadMoreHelper loadMoreHelper = (LoadMoreHelper) helper;
        loadMoreHelper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int pageNumber) {
                DepositHistoryViewModel model = DepositOfflineHistoryFragment.this.viewModel;
                ((DepositHistoryRepository) model.repository).loadHistory("CBS", pageNumber, 10, new HistoryListCallback(model));
            }

            // The first page is taken once from viewModel.chnlCbsHistory when it is already set,
            // avoiding a second request. The "no more" flag is its hasMore negated.
            @Override
            public void onPageReset(int startPageNumber) {
                if (startPageNumber == 1) {
                    DepositHistoryReqonseBean history = viewModel.chnlCbsHistory;
                    if (history != null) {
                        // The stored response is cleared before it is used, so a later pull to
                        // refresh sends a real request instead of reusing it.
                        viewModel.chnlCbsHistory = null;
                        pageHelper.handleData(history.getList(), !history.isHasMore());
                        return;
                    }
                }
                DepositHistoryViewModel model = DepositOfflineHistoryFragment.this.viewModel;
                ((DepositHistoryRepository) model.repository).loadHistory("CBS", 1, 10, new HistoryListCallback(model));
            }
        };
        pageHelper = loadMoreHelper;

        // Both observers are tied to the view lifecycle and stop when the view is destroyed. The
        // no-more flag is hasMore negated: a result with hasMore false makes handleData receive
        // true and stop offering further pages.
        viewModel.historyResult.observe(getViewLifecycleOwner(), (data) -> {
            ListResult result = (ListResult) data;
            pageHelper.handleData(result.list, !result.hasMore);
        });
        viewModel.historyError.observe(getViewLifecycleOwner(), (__) -> {
            pageHelper.showStatus();
        });
        // start auto refresh
        pageHelper.autoRefresh(true);
    }

    @Override
    public void onRetryClick(View view) {
        // A retry repeats the startup sequence, restarting from the first page.
        onLoad();
        pageHelper.autoRefresh(true);
    }
}
