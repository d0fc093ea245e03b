/*
 * Paged list of orders awaiting payment. initViews builds a refresh layout with a load-more helper
 * of 10 items per page, whose page callbacks ask OrderListViewModel for orders with statuses 1 and
 * 4. Results return through the ViewCallback methods onDataLoaded and onError, which feed the
 * helper. The list reloads on first show, on retry, on any FlagHolder event from RxBus and on the
 * adapter's callback. Tapping a row opens the order detail, while the other clickable child opens
 * payment for status 1 and the detail otherwise. A CountdownTimer started in initViews runs until
 * onDestroy cancels it.
 */
package com.evdetec.finance.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.PageResult;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.analytics.event.ClickEventBuilder;
import app.finance.base.FlagHolder;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.CountdownTimer;

import finance.payment.activity.WaitingPaymentCountdownListener;
import finance.payment.adapter.WaitingPaymentAdapter;
import finance.payment.viewmodel.OrderListViewModel;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WaitingPaymentActivity extends BaseAppActivity implements ViewCallback {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_layout)
    public AppEmptyView mEmptyView;
    /**
     * presenter holds the OrderListViewModel, listAdapter the LoadMoreHelper that drives paging,
     * refreshModel the row adapter, and loadingDialog the CountdownTimer.
     */
    public OrderListViewModel presenter;
    public LoadMoreHelper<OrderInfoBean> listAdapter;
    public WaitingPaymentAdapter refreshModel;
    public CountdownTimer loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_waiting_payment;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WaitingPaymentActivity.class));
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_waiting_for_payment);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("221", "Unpaid_Deposits_Page");

        refreshModel = new WaitingPaymentAdapter();
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
        config.recyclerView = mRecyclerView;
        LoadMoreHelper<OrderInfoBean> helper = config.setAdapter(refreshModel)
                .createLoadMore(10);
        helper.setStatusView(statusView);
        helper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int pageNum) {
                // Both callbacks filter by order statuses 1 and 4. A reset ignores pageNum and
                // always asks for page 1.
                presenter.loadOrderList(pageNum, 10, new int[]{1, 4});
            }

            @Override
            public void onPageReset(int pageNum) {
                presenter.loadOrderList(1, 10, new int[]{1, 4});
            }
        };
        listAdapter = helper;
        // Created after the page listener is set. That order works because the listener reads the
        // presenter field only when called, and autoRefresh below runs after this assignment.
        presenter = new ViewModelProvider(this).get(OrderListViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = listAdapter;
        binder.bind(presenter);

        refreshModel.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same handler serves the row itself (id root) and its other clickable child.
                OrderInfoBean bean = (OrderInfoBean) adapter.getItem(position);
                if (view.getId() == R.id.root) {
                    new ClickEventBuilder()
                            .withPageId(WaitingPaymentActivity.this.eventCategory)
                            .withPageName(WaitingPaymentActivity.this.eventName)
                            .withElementId("221001")
                            .withElementName("click_signal_deposit")
                            .track2();
                    OrderDetailActivity.start(WaitingPaymentActivity.this, bean);
                } else {
                    new ClickEventBuilder()
                            .withPageId(WaitingPaymentActivity.this.eventCategory)
                            .withPageName(WaitingPaymentActivity.this.eventName)
                            .withElementId("221002")
                            .withElementName("go_pay_button")
                            .track2();
                    // Only status 1 opens payment, with request code 101. Any other status, such
                    // as 4 from the filter, opens the detail page instead.
                    if (bean.orderStatus == 1) {
                        PaymentActivity.launch(WaitingPaymentActivity.this, bean.orderNo,
                                101);
                    } else {
                        OrderDetailActivity.start(WaitingPaymentActivity.this, bean);
                    }
                }
            }
        });
        // Any FlagHolder posted on RxBus triggers a reload through onEventRefresh. The
        // subscription is bound to this activity.
        RxRequest subscription = RxBus.ofType(FlagHolder.class);
        subscription.bindActivity(this);
        subscription.subscribe((Consumer<FlagHolder>) this::onEventRefresh);
        // The adapter's callback reloads through autoRefresh, like the other reload paths.
        refreshModel.orderCompleteListener = this::reloadList;
        // Initial load. By this point presenter exists for the page callbacks.
        listAdapter.autoRefresh(true);
        // The null check means only one timer is started per activity instance. Integer.MAX_VALUE
        // as the count keeps it running with a TimeUnit.SECONDS unit until onDestroy, and
        // WaitingPaymentCountdownListener receives this activity.
        if (loadingDialog == null) {
            loadingDialog = new CountdownTimer();
            loadingDialog.startCountdown(Integer.MAX_VALUE, 0, 1, TimeUnit.SECONDS, new WaitingPaymentCountdownListener(this));
        }
    }

    /**
     * The helper is told there are no more pages once currentPage reaches pages. For example,
     * currentPage 2 of 3 pages allows more loading, while 3 of 3 ends it. A null result is passed
     * as no data with the end flag set.
     */
    @Override
    public void onDataLoaded(Object data) {
        PageResult pageResult = (PageResult) data;
        if (pageResult != null) {
            listAdapter.handleData(pageResult.list,
                    pageResult.currentPage >= pageResult.pages);
        } else {
            listAdapter.handleData(null, true);
        }
    }

    /**
     * An error only shows the helper's status view; the message itself is not displayed.
     */
    @Override
    public void onError(String error) {
        listAdapter.showStatus();
    }

    /**
     * Retry reloads through autoRefresh, the same as the other reload paths.
     */
    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        listAdapter.autoRefresh(true);
    }

    public void onEventRefresh(FlagHolder holder) throws Exception {
        listAdapter.autoRefresh(true);
    }

    public final void reloadList() {
        listAdapter.autoRefresh(true);
    }

    /**
     * Supplies the bound empty layout as this screen's empty view.
     */
    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        return mEmptyView;
    }

    @Override
    public void onBackPressed() {
        // The back click is tracked before the base handling closes the screen.
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("221004")
                .withElementName("back_button")
                .track2();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the timer from calling its listener after the activity is
        // destroyed. Setting it to null lets the check in initViews start a fresh timer.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
