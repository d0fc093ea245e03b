/*
 * Shows a refreshable, paged list of virtual-account banks. It has a header, and a footer line
 * that states the minimum top-up amount. initViews builds the adapter and pager, then routes the
 * pager's page events into the view model's loadMinLimit. Loaded pages come back through
 * onDataLoaded and onError, which hand results to the pager. A separate request fetches the
 * minimum limit, and a LiveData observer writes it into the footer. Bank taps log a click event,
 * chosen by showNeo, and open the code detail screen.
 */
package com.evdetec.finance.transfer.fragment;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.activity.VaCodeDetailActivity;
import com.evdetec.finance.transfer.bean.FaspayMinLimitBean;
import com.evdetec.finance.transfer.bean.VaBankInfo;

import java.util.Objects;

import app.ui.base.BaseStatusFragment;
import finance.transfer.adapter.VaBankAdapter;
import app.transfer.request.TransferStatusRequest;
import app.transfer.contact.FaspayMinLimitViewModel;
import app.transfer.contact.MinLimitCallback;
import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.analytics.event.EventBuilder;

public class VATopUpFragment extends BaseStatusFragment implements ViewCallback {
    public LoadMoreHelper pager;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @Autowired(name = "show_neo")
    public boolean showNeo;
    public FaspayMinLimitViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_transfer_in_vacode;
    }

    @Override
    public void onError(String str) {
        // On failure the pager shows its status view; no items are appended.
        this.pager.showStatus();
    }

    @Override
    public void onDataLoaded(Object obj) {
        // The boolean marks the last page. For example, with currentPage 3 and pages 3, 3 >= 3 is
        // true, so no further page is offered. With currentPage 2 and pages 3 it is false.
        PageResult pageResult = (PageResult) obj;
        this.pager.handleData(pageResult.list, pageResult.currentPage >= pageResult.pages);
    }

    @Override
    public void initViews(View view) {
        // The view model is scoped to this fragment, so it is shared by the pager listener, the
        // binder and the observer below.
        this.viewModel = new ViewModelProvider(this).get(FaspayMinLimitViewModel.class);
        VaBankAdapter vaBankAdapter = new VaBankAdapter();
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.finance_item_transfer_in_vacode_header, (ViewGroup) null);
        vaBankAdapter.addHeaderView(headerView);
        // Footer line showing the minimum top-up amount
        TextView textView = new TextView(getContext());
        // Width -1 fills the parent; the height is 46dp converted to pixels.
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, AppUtils.dp2px(getContext(), 46.0f)));
        textView.setTextSize(12.0f);
        textView.setGravity(16);
        textView.setPadding(AppUtils.dp2px(getContext(), 12.0f), 0, 0, 0);
        textView.setTextColor(app.init.tracking.AppUtils.getColor(R.color.common_color_999999));
        // "--" is shown until the minimum limit arrives through the observer further down.
        textView.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_vacode_pay_limit, "--"));
        textView.setBackgroundResource(R.color.common_white);
        vaBankAdapter.addFooterView(textView, -1, 1);
        vaBankAdapter.setHeaderFooterEmpty(true, false);
        // showNeo must already be injected before initViews runs. Otherwise it is still false, and
        // the header's top section is hidden.
        linearLayoutVisibility(headerView);
        vaBankAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            VaBankInfo vaBankInfo = (VaBankInfo) adapter.getItem(position);
            ClickEventBuilder clickEventBuilder;
            // The two branches log different event ids and page names. Only the showNeo branch
            // attaches the bank id and name.
            if (showNeo) {
                clickEventBuilder = (ClickEventBuilder) CommonUtils.newClickEvent("170");
                clickEventBuilder.withPageName("Top_Up_Page");
                clickEventBuilder.withElementId("170002");
                clickEventBuilder.withElementName("bank_button");
                clickEventBuilder.put("bank_id", vaBankInfo.bankId);
                clickEventBuilder.put("bank_name", vaBankInfo.bankName);
            } else {
                clickEventBuilder = (ClickEventBuilder) CommonUtils.newClickEvent("242");
                clickEventBuilder.withPageName("Neo_Now_Add_Fund_Page");
                clickEventBuilder.withElementId("242012");
                clickEventBuilder.withElementName("bank_button");
            }
            clickEventBuilder.track2();
            // The same "170" value is passed to the detail screen whichever branch logged the
            // event.
            VaCodeDetailActivity.start(getActivity(), "170", vaBankInfo);
        });
        RecyclerConfig recyclerConfig = new RecyclerConfig(this.mRefreshLayout);
        recyclerConfig.recyclerView = this.mRecyclerView;
        recyclerConfig.layoutManager = new LinearLayoutManager(getContext());
        // The helper wraps the refresh layout, the recycler view and the adapter. It is kept in
        // pager so that onDataLoaded and onError can reach it.
        LoadMoreHelper loadMoreHelper = (LoadMoreHelper) recyclerConfig.setAdapter(vaBankAdapter).createLoadMore(10);
        loadMoreHelper.setStatusView(this.statusView);
        this.pager = loadMoreHelper;
        loadMoreHelper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int i2) {
                // Loading more does not touch viewModel.page, so it loads whatever page the view
                // model currently holds.
                VATopUpFragment.this.viewModel.loadMinLimit();
            }

            // Pull-to-refresh starts again from the first page
            @Override
            public void onPageReset(int i2) {
                FaspayMinLimitViewModel faspayMinLimitViewModel = VATopUpFragment.this.viewModel;
                // The page is set to 1 before loading so the refreshed list restarts from the
                // beginning.
                faspayMinLimitViewModel.page = 1;
                faspayMinLimitViewModel.loadMinLimit();
            }
        };
        RecyclerBinder recyclerBinder = new RecyclerBinder(this);
        recyclerBinder.refreshHelper = this.pager;
        // The binder gets this fragment as its ViewCallback and the pager as its refresh helper.
        // Binding happens before the auto refresh at the end of this method.
        recyclerBinder.bind(this.viewModel);
        // Each new minimum-limit value replaces the footer text with the formatted amount. The
        // observer is tied to this fragment's lifecycle.
        this.viewModel.minLimit.observe(this, (FaspayMinLimitBean bean) -> textView.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_vacode_pay_limit, AppUtils.formatMoney(bean.MinLimit))));
        FaspayMinLimitViewModel faspayMinLimitViewModel = this.viewModel;
        TransferStatusRequest transferStatusRequest = faspayMinLimitViewModel.repository;
        MinLimitCallback minLimitCallback = new MinLimitCallback(faspayMinLimitViewModel);
        // A null repository throws here, before the minimum-limit request is built or sent.
        Objects.requireNonNull(transferStatusRequest);
        // The request is enqueued once per initViews, with a callback that holds the view model.
        // It is registered with the repository through addRequest.
        transferStatusRequest.addRequest(HttpClient.request("app/public/dic/uni18n/faspayminlimit").enqueue(minLimitCallback));
        // Called last, once the page listener, binder and observer are all in place.
        this.pager.autoRefresh(true);
    }

    // The header's top section is only shown when opened with show_neo
    private void linearLayoutVisibility(ViewGroup headerView) {
        headerView.findViewById(R.id.ll_top).setVisibility(this.showNeo ? 0 : 8);
    }
}
