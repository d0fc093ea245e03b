/*
 * Shows a paged, pull-to-refresh list of coupons, filtered by a status taken from the fragment
 * arguments. initViews builds the adapter and a LoadMoreHelper with page size 10, whose page
 * listener asks MyCouponViewModel for data. The ViewCallback methods onDataLoaded and onError pass
 * results back into that pager, and both the first auto-refresh and retry restart loading through
 * it.
 */
package com.evdetec.finance.experience.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.bean.PageResult;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponBean;

import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.ui.base.BaseStatusFragment;
import app.experience.adapter.ExpCouponAdapter;
import app.experience.viewmodel.MyCouponViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

public class ExpCouponHistoryFragment extends BaseStatusFragment implements ViewCallback {

    /**
     * Read once in initViews and used both by the adapter and by every page request.
     */
    public int status;

    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) public AppSmartRefreshLayout mRefreshLayout;

    public ExpCouponAdapter adapter;
    public LoadMoreHelper<ExpCouponBean> pager;
    public MyCouponViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.common_view_refresh_recycler;
    }

    @Override
    public void initViews(View rootView) {
        // Without arguments, status stays 0, so the adapter and every request use status 0.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        adapter = new ExpCouponAdapter(status);
        RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.spacing = getResources().getDimensionPixelSize(R.dimen.common_micro_12_margin);
        // The 10 passed here must match the page size passed to loadMyCoupons below, or the
        // pager's page numbers will not line up with the server's pages.
        pager = config.setAdapter(adapter).createLoadMore(10);
        pager.setStatusView(statusView);
        pager.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int page) {
                viewModel.loadMyCoupons(page, 10, status);
            }

            @Override
            public void onPageReset(int page) {
                // A reset always reloads page 1, whatever page number it is given.
                viewModel.loadMyCoupons(1, 10, status);
            }
        };

        // The page listener reads viewModel only when a page is requested, so assigning it after
        // the listener works. It must still be set before autoRefresh starts the first load.
        viewModel = new ViewModelProvider(this).get(MyCouponViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.bind(viewModel);
        binder.refreshHelper = pager;
        pager.autoRefresh(true);
    }

    @Override
    public void onRetryClick(View view) {
        pager.autoRefresh(true);
    }

    @Override
    public void onDataLoaded(Object bean) {
        // A null result goes to onLoadData(null). Otherwise the second argument to handleData is
        // true only when currentPage equals pages: page 3 of 3 passes true, and page 2 of 3 passes
        // false.
        PageResult<ExpCouponBean> page = ((PageResult) bean);
        if (null == page) {
            pager.onLoadData(null);
        } else {
            pager.handleData(page.list, page.currentPage == page.pages);
        }
    }

    @Override
    public void onError(String resultMsg) {
        // resultMsg is not displayed; only the pager's status view is updated.
        pager.showStatus();
    }

    @Override
    public void onStatusViewReady(AppStatusView statusView) {
        // Each time the status view is ready, its empty-state image is swapped for the
        // experience-specific drawable.
        AppEmptyView emptyView = statusView.getAppEmptyView();
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.finance_img_empty_experience);
        emptyView.imageView.setImageDrawable(drawable);
    }
}
