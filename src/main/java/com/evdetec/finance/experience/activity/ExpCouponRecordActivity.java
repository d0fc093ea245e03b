/*
 * Shows a paged, pull-to-refresh list of interest records from experience coupons, under a header
 * that holds a cumulative figure. A LoadMoreHelper asks the RecordViewModel for 10 records per
 * page. A RecyclerBinder, built on this activity as its ViewCallback, is bound to that view model.
 * onDataLoaded passes each batch to the helper and onError shows a toast. An estimatedReturn
 * observer fills the header, and ScrollAlphaHelper ties the toolbar to list scrolling.
 */
package com.evdetec.finance.experience.activity;

import app.toast.ToastUtils;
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

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;

import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.ScrollAlphaHelper;
import app.experience.adapter.ExpCouponRecordAdapter;
import app.experience.viewmodel.RecordViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.analytics.event.ClickEventBuilder;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;

import java.util.List;

public class ExpCouponRecordActivity extends BaseAppActivity implements ViewCallback {

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, ExpCouponRecordActivity.class));
  }

  public RecordViewModel viewModel;
  public LoadMoreHelper listController;
  /**
   * Set in onBindPresenter and given to ScrollAlphaHelper in initViews, so initViews relies on
   * onBindPresenter having stored it first.
   */
  public StatusToolbar toolbar5;

  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;

  @BindView(R.id.refresh_layout)
  public AppSmartRefreshLayout mRefreshLayout;

  @Override
  public void onBindPresenter(ToolbarStyle style) {
    ToolbarStyler toolbar = (ToolbarStyler) style;
    toolbar5 = toolbar.statusToolbar;
    toolbar.setTitleRes(R.string.finance_experience_history_title);
    toolbar.applyTransparentBackground();
  }

  @Override
  public void configureOptions(ToolbarConfig config) {
    config.titleMode = 1;
    config.layoutMode = 1;
  }

  public ExpCouponRecordAdapter listAdapter;

  @Override
  public void initViews(View view) {
    setEventInfo("252", "Interest_Record_Page");

    listAdapter = new ExpCouponRecordAdapter();
    ViewGroup header = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.finance_item_coupon_interest_records_header, null);
    ViewGroup emptyView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.finance_item_coupon_interest_recordsm_empty, null);
    // Kept as a local so the estimatedReturn observer can update this header view later.
    TextView tvReturn = header.findViewById(R.id.tv_cumulative_return);
    listAdapter.addHeaderView(header);
    listAdapter.setEmptyView(emptyView);
    listAdapter.setHeaderFooterEmpty(true, false);

    RecyclerConfig config = new RecyclerConfig(mRefreshLayout);
    config.recyclerView = mRecyclerView;
    config.layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    // Pages of 10 records each
    RefreshHelper controller = config.setAdapter(listAdapter).createLoadMore(10);
    controller.setStatusView(statusView);
    LoadMoreHelper helper = (LoadMoreHelper) controller;
    // The listener reads the viewModel field only when it fires. viewModel is assigned further
    // down, and autoRefresh is called last, so the field is set before any load.
    helper.pageListener =
        new PageListener() {
          @Override
          public void onPageAdded(int pageNum) {
            // Loading more relies on the paging state the view model keeps (currentPage,
            // lastRecord); pageNum is not used.
            viewModel.loadRecords(10);
          }

          @Override
          public void onPageReset(int pageNum) {
            // A reset sets the view model's currentPage back to 1 and lastRecord to null before
            // asking for the next 10 records.
            viewModel.currentPage = 1;
            viewModel.lastRecord = null;
            viewModel.loadRecords(10);
          }
        };
    listController = helper;
    viewModel = new ViewModelProvider(this).get(RecordViewModel.class);
    RecyclerBinder binder = new RecyclerBinder(this);
    // The binder gets the same helper that the page listener was installed on.
    binder.refreshHelper = listController;
    binder.bind(viewModel);

    viewModel.estimatedReturn.observe(this, money -> {
      // A zero or negative amount shows "--" (for example, 0 gives "--"). A positive amount goes
      // through AppUtils.formatMoney.
      if (money <= 0) {
        tvReturn.setText("--");
      } else {
        tvReturn.setText(AppUtils.formatMoney(money));
      }
    });

    new ScrollAlphaHelper(mRecyclerView, toolbar5, app.init.tracking.AppUtils.getColor(R.color.common_white)).attach();
    // Starts the first load only after the listener, view model and binder are all wired.
    listController.autoRefresh(true);
  }

  @Override
  public void onDataLoaded(Object data) {
    final List result = (List) data;
    // The second argument is true when the batch is null or shorter than the page size of 10. For
    // example, 7 records give true and exactly 10 give false.
    listController.handleData(result, result == null || result.size() < 10);
  }

  @Override
  public void onError(String result) {
    // The loading indicator is hidden before the message is shown as a toast.
    hideLoading();
    ToastUtils.show(result);
  }

  @Override
  public int getLayoutId() {
    return R.layout.finance_activity_coupon_interest_records;
  }

  @Override
  public void onBackPressed() {
    // Unlike the list screens, the event is sent before super.onBackPressed(), while the activity
    // is still open.
    ClickEventBuilder builder = new ClickEventBuilder();
    builder.withPageId(eventCategory);
    builder.withPageName(eventName);
    builder.withElementId("252001");
    builder.withElementName("back_button");
    builder.track2();
    super.onBackPressed();
  }
}
