/*
 * Shows the user's coupons for a status given in the fragment arguments as a paged,
 * pull-to-refresh list, with a link to the history screen and a use button on each item. Paging
 * runs through a LoadMoreHelper of page size 10 whose listener calls
 * MyCouponViewModel.loadMyCoupons, and results return through onDataLoaded and onError. A use tap
 * sends a request through the view model's repository. The view model's loading value drives the
 * loading indicator, and its useResult opens the result screen. An ExpCouponUseEvent on RxBus
 * reloads the list.
 */
package com.evdetec.finance.experience.fragment;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.activity.ExpCouponHistoryActivity;
import com.evdetec.finance.experience.activity.ExpCouponResultActivity;
import com.evdetec.finance.experience.bean.ExpCouponBean;
import com.evdetec.finance.experience.bean.ExpCouponUseEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.ui.click.ThrottledClickListener;
import app.common.base.loading.LoadingHelper;
import app.ui.base.BaseStatusFragment;
import app.experience.adapter.ExpCouponAdapter;
import app.experience.model.ExpCouponResultModel;
import app.experience.viewmodel.MyCouponViewModel;
import app.experience.viewmodel.UseCouponCallback;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import io.reactivex.functions.Consumer;

public class ExpCouponListFragment extends BaseStatusFragment implements ViewCallback {

    public int status;

    /**
     * The main layout holds this link, and getLoadingView inflates a second copy in the
     * placeholder layout. bindHistoryLink gives both copies the same text and click handling.
     */
    @BindView(R.id.txt_history) public TextView txtHistory;
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) public com.melsaria.common.widget.refresh.AppSmartRefreshLayout mRefreshLayout;

    public ExpCouponAdapter adapter;
    public LoadMoreHelper<ExpCouponBean> pager;
    public MyCouponViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_exp_coupon;
    }

    @Override
    public View getLoadingView(Context context, ViewGroup rootView) {
        // The loading placeholder reuses the experience empty layout, so the history link can also
        // be reached while the first page is loading.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.finance_view_experience_empty, rootView, false);
        TextView txt = view.findViewById(R.id.txt_history);

        bindHistoryLink(txt);
        return view;
    }

    /**
     * An empty list shows the same layout, so its history link stays reachable.
     */
    @Override
    public View getEmptyView(Context context, ViewGroup rootView) {
        return getLoadingView(context, rootView);
    }

    @Override
    public void initViews(View rootView) {
        // Without arguments, status stays 0 for the adapter and every request.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        adapter = new ExpCouponAdapter(status);

        // Every child click on an item goes to onUseClick, which then filters by view id.
        adapter.setOnItemChildClickListener(this::onUseClick);

        RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.spacing = getResources().getDimensionPixelSize(R.dimen.common_micro_12_margin);
        // This page size of 10 must match the size passed to loadMyCoupons in the listener below.
        pager = config.setAdapter(adapter).createLoadMore(10);
        pager.setStatusView(statusView);
        pager.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int page) {
                viewModel.loadMyCoupons(page, 10, status);
            }

            @Override
            public void onPageReset(int page) {
                // A reset always requests page 1, whatever page number it is given.
                viewModel.loadMyCoupons(1, 10, status);
            }
        };

        // The listener reads viewModel lazily, but viewModel must be assigned before autoRefresh
        // below starts the first load.
        viewModel = new ViewModelProvider(this).get(MyCouponViewModel.class);
        viewModel.loading.observe(this, this::onLoadingChanged);
        // A null useResult is ignored. A non-null one opens ExpCouponResultActivity with that
        // value.
        viewModel.useResult.observe(this, bean -> {
            if (bean != null) {
                ExpCouponResultActivity.start(activity, bean);
            }
        });

        bindHistoryLink(txtHistory);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.bind(viewModel);
        binder.refreshHelper = pager;
        pager.autoRefresh(true);

        // Any ExpCouponUseEvent posted on RxBus reaches onCouponUsed. The subscription is bound to
        // this fragment before subscribe is called.
        RxRequest subscription = RxBus.ofType(ExpCouponUseEvent.class);
        subscription.bindFragment(this);
        subscription.subscribe((Consumer<ExpCouponUseEvent>) this::onCouponUsed);
    }

    public final void bindHistoryLink(TextView view) {
        // Parses the string resource as HTML, so its markup appears as styled text instead of raw
        // tags.
        view.setText(HtmlCompat.fromHtml(getString(R.string.finance_experience_history), 63));
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Opens the history screen first, then builds the analytics click event and sends
                // it with track2.
                ExpCouponHistoryActivity.start(activity);
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId("251");
                builder.withPageName("My_Experience_Fund_Page");
                builder.withElementId("251003");
                builder.withElementName("record");
                builder.track2();
            }
        });
    }

    @Override
    public void onRetryClick(View view) {
        pager.autoRefresh(true);
    }

    @Override
    public void onDataLoaded(Object bean) {
        PageResult<ExpCouponBean> page = ((PageResult) bean);
        if (null == page) {
            pager.onLoadData(null);
        } else {
            // The last-page flag is true only when currentPage equals pages: page 3 of 3 passes
            // true, and page 2 of 3 passes false.
            pager.handleData(page.list, page.currentPage == page.pages);
        }
    }

    @Override
    public void onError(String resultMsg) {
        // resultMsg is not shown; only the pager's status view is updated.
        pager.showStatus();
    }

    public void onUseClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up through the fragment's own adapter field, not through the adapter
        // parameter.
        ExpCouponBean bean = (ExpCouponBean) this.adapter.getItem(position);
        // Clicks on other child views, or at positions with no item, do nothing.
        if (view.getId() == R.id.btn && bean != null) {
            ClickEventBuilder builder = (ClickEventBuilder) CommonUtils.newClickEvent("251");
            builder.withPageName("My_Experience_Fund_Page");
            builder.withElementId("251004");
            builder.withElementName("use_now");
            builder.track2();

            // Show loading, then send the use request through the view model's repository
            MyCouponViewModel couponViewModel = viewModel;
            String couponSerialNo = bean.couponSerialNo;
            // LiveData.setValue must run on the main thread, where click handlers run. This call
            // shows the loading indicator through onLoadingChanged before the request is sent.
            couponViewModel.loading.setValue(Boolean.TRUE);
            BaseModel repository = (ExpCouponResultModel) couponViewModel.repository;
            // UseCouponCallback is given the view model, which owns the loading and useResult
            // values this fragment observes.
            UseCouponCallback callback = new UseCouponCallback(couponViewModel);
            RequestBuilder request = HttpClient.request("app/private/neo/now/experience/coupon/use");
            // The request body carries only the coupon's serial number.
            request.params.put("couponSerialNo", couponSerialNo);
            // The enqueued call is registered with the view model's repository, not kept by the
            // fragment.
            repository.addRequest(request.enqueue(callback));
        }
    }

    public void onLoadingChanged(Boolean loading) {
        // Showing uses the fragment's own showLoading method, while dismissing goes through the
        // static LoadingHelper.
        if (loading) {
            showLoading();
        } else {
            LoadingHelper.dismissLoading();
        }
    }

    public void onCouponUsed(ExpCouponUseEvent event) throws Exception {
        // The event carries no data, so any non-null use event restarts the whole list through
        // autoRefresh.
        if (event != null) {
            pager.autoRefresh(true);
        }
    }
}
