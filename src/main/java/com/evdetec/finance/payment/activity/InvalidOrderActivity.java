/*
 * Shows a pull-to-refresh, load-more list of orders requested with status codes 2 and 6, ten per
 * page. initViews wires the adapter into a LoadMoreHelper whose page listener asks the view model
 * for pages. A RecyclerBinder then routes the view model's results back to this activity's
 * ViewCallback methods, which pass data or errors to the helper. Tapping a child view in a row
 * records a click event and opens OrderDetailActivity for that row's order. Back presses and
 * retries are also tracked or restart the list.
 */
package com.evdetec.finance.payment.activity;

import app.common.CommonUtils;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import finance.payment.adapter.WaitingPaymentAdapter;
import finance.payment.viewmodel.OrderListViewModel;
import app.analytics.event.ClickEventBuilder;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.OrderInfoBean;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class InvalidOrderActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;

    public WaitingPaymentAdapter adapter;
    public OrderListViewModel viewModel;
    public LoadMoreHelper<OrderInfoBean> pageHelper;

    /**
     * Opens this screen with no extras; everything it shows comes from the view model's paged
     * requests.
     */
    public static void start(Context context) {
        CommonUtils.startActivity(context, InvalidOrderActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_recycler;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_expired);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("222", "Expired_Deposits_Page");

        mRecyclerView.setBackgroundResource(R.color.common_f5f5f5);

        adapter = new WaitingPaymentAdapter();

        mRefreshLayout.setEnableLoadMore(true);
        // The content does not take touches while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);

        RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
        config.recyclerView = mRecyclerView;
        pageHelper = config
                .setAdapter(adapter)
                .createLoadMore(10);
        pageHelper.setStatusView(statusView);
        // The listener refers to viewModel, which is assigned a few lines later; this works
        // because no page is requested until autoRefresh runs at the end of initViews.
        pageHelper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int nextPage) {
                viewModel.loadOrderList(nextPage, 10, new int[]{2, 6});
            }

            @Override
            public void onPageReset(int page) {
                // The reset always asks for page 1 and ignores the page argument.
                viewModel.loadOrderList(1, 10, new int[]{2, 6});
            }
        };

        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        // refreshHelper is set before bind so the binder can drive pageHelper from the start.
        binder.refreshHelper = pageHelper;
        binder.bind(viewModel);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int adapterPosition) {
                // The item is taken by adapter position and cast; the order object is passed
                // straight to the detail screen's start method.
                OrderInfoBean orderInfo = ((OrderInfoBean)adapter.getItem(adapterPosition));
                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("222001")
                        .withElementName("click_signal_deposit")
                        .track2();

                OrderDetailActivity.start(InvalidOrderActivity.this, orderInfo);
            }
        });
        // Runs last, after the view model and binder exist, to begin the first load.
        pageHelper.autoRefresh(true);
    }

    @Override
    public void onError(String err) {
        // The error text is not shown; the helper's status view is shown instead.
        pageHelper.showStatus();
    }

    @Override
    public void onDataLoaded(Object data) {
        PageResult pageResult = (PageResult) data;
        // The last-page flag is currentPage >= pages: page 3 of 3 gives true, and an empty result
        // with pages 0 and currentPage 1 also counts as the last page.
        pageHelper.handleData(pageResult.list, pageResult.currentPage >= pageResult.pages);
    }

    @Override
    public void onBackPressed() {
        // The event is sent before super, so it is recorded before the activity handles back.
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("222002")
                .withElementName("back_button")
                .track2();
        super.onBackPressed();
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // A retry restarts from a full refresh rather than from the page that failed.
        pageHelper.autoRefresh(true);
    }
}
