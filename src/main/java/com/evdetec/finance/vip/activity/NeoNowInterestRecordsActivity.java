/*
 * Shows a paged list of interest records for one account, under a header that displays a
 * cumulative total passed in through the launching Intent. launch stores the account number and
 * total as extras; initViews reads them, builds the adapter with its header and empty views, and
 * wires a LoadMoreHelper. That helper's page callbacks ask InterestHistoryViewModel for 10 records
 * at a time. Results return through the ViewCallback methods onDataLoaded and onError, after
 * RecyclerBinder is given this activity and the view model. autoRefresh is called last, once
 * listHelper and viewModel are both assigned.
 */
package com.evdetec.finance.vip.activity;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import f.i.b.n.adapter.InterestRecordAdapter;
import f.i.b.n.viewmodel.InterestHistoryViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

public class NeoNowInterestRecordsActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) public AppSmartRefreshLayout mRefreshLayout;

    public LoadMoreHelper listHelper;
    public InterestHistoryViewModel viewModel;
    public InterestRecordAdapter adapter;
    /**
     * Holds the "aes_account_no" extra, which is passed unchanged to every loadHistory call.
     */
    public String accountNo;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_interest_records;
    }

    @Override
    public void configureOptions(ToolbarConfig config) {
        config.titleMode = 1;
        config.layoutMode = 1;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler presenter = (ToolbarStyler) style;
        presenter.setTitleRes(R.string.finance_neo_now_record_title);
        presenter.applyTransparentBackground();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("241001")
                .withElementName("back_button")
                .track2();
    }

    @Override
    public void initViews(View rootView) {
        setEventInfo("241", "Neo_Now_Interest_Income_Page");

        accountNo = getIntent().getStringExtra("aes_account_no");
        // This defaults to 0 when the extra is absent; the header then shows 0 formatted as money.
        double totalInterest = getIntent().getDoubleExtra("total_interest", 0);

        adapter = new InterestRecordAdapter(this);
        ViewGroup header = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.finance_item_neo_now_interest_records_header, null);
        ViewGroup emptyView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.finance_ite_neo_now_interest_recordsm_empty, null);
        TextView tvTotalReturn = header.findViewById(R.id.tv_cumulative_return);
        tvTotalReturn.setText(AppUtils.formatMoney(totalInterest));
        adapter.addHeaderView(header);
        adapter.setEmptyView(emptyView);
        adapter.setHeaderFooterEmpty(true, false);

        RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.layoutManager = new LinearLayoutManager(this);
        // createLoadMore is given 10 and loadHistory also asks for 10, so the same page size
        // appears in both places.
        RefreshHelper refreshHelper = config.setAdapter(adapter).createLoadMore(10);
        refreshHelper.setStatusView(statusView);
        listHelper = (LoadMoreHelper) refreshHelper;
        // onPageAdded leaves page tracking to the view model's currentPage. onPageReset sets
        // currentPage to 1 before loading, so a refresh starts again from the first page.
        listHelper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int page) {
                viewModel.loadHistory(accountNo, 10);
            }

            @Override
            public void onPageReset(int page) {
                viewModel.currentPage = 1;
                viewModel.loadHistory(accountNo, 10);
            }
        };

        // The page listener reads viewModel only when it runs, so assigning viewModel after the
        // listener is attached is fine, as long as no page event fires before this line.
        viewModel = new ViewModelProvider(this).get(InterestHistoryViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = listHelper;
        binder.bind(viewModel);

        // The first load is started only after the adapter, helper, listener and binder are all
        // wired.
        listHelper.autoRefresh(true);
    }

    @Override
    public void onDataLoaded(Object data) {
        // A null result hands null to refreshData. Otherwise the page is the last one when
        // currentPage equals pages: for example, 3 of 3 ends load-more, while 2 of 3 leaves it
        // enabled.
        PageResult bean = (PageResult) data;
        if(bean == null) {
            listHelper.refreshData(null);
        } else {
            listHelper.handleData(bean.list, bean.currentPage == bean.pages);
        }
    }

    @Override
    public void onError(String message) {
        // The error message is ignored; the helper only shows its status view.
        listHelper.showStatus();
    }

    public static void launch(Activity activity, String accountNo, double totalInterest) {
        Intent intent = new Intent(activity, NeoNowInterestRecordsActivity.class);
        intent.putExtra("aes_account_no", accountNo);
        intent.putExtra("total_interest", totalInterest);
        activity.startActivity(intent);
    }
}
