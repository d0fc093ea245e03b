/*
 * Shows the paged transfer history with pull-to-refresh and load-more. A LoadMoreHelper built from
 * the refresh layout calls back onPageReset or onPageAdded, and each of these runs
 * TransferRecordViewModel.loadPage. The ViewModel's records LiveData hands each result to
 * handleData together with whether more pages remain. autoRefresh(true) starts the first load. The
 * empty status view offers a shortcut to a new transfer, and tapping a record row opens its detail
 * screen.
 */
package com.evdetec.finance.transfer.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.TransferRecord;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import core.app.common.ui.decoration.SpacingItemDecoration;
import finance.transfer.adapter.TransferRecordAdapter;
import app.transfer.contact.TransferRecordViewModel;
import app.arch.mvvm.binding.RecyclerBinder;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TransferRecordActivity extends BaseAppActivity implements PageListener {

    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public LoadMoreHelper<MultiItemEntity> refreshHelper;

    public TransferRecordAdapter adapter;

    public TransferRecordViewModel viewModel;

    @Override
    public void onBindPresenter(ToolbarStyle presenter) {
        ((ToolbarStyler) presenter).setTitleRes(R.string.finance_transfer_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_recycler;
    }

    @Override
    public void initViews(View view) {

        setEventInfo("330", "Transfer_Record_Page");

        adapter = new TransferRecordAdapter();

        // createLoadMore is given 10, which matches the 10 that onPageAdded and onPageReset pass
        // to loadPage.
        RefreshHelper helper = new RecyclerConfig(mRefreshLayout)
                .setAdapter(adapter)
                .createLoadMore(10);
        // The helper uses the base activity's status view, and this activity becomes its page
        // listener, so helper-driven refresh and load-more arrive in onPageReset and onPageAdded.
        helper.setStatusView(statusView);
        ((LoadMoreHelper) helper).pageListener = this;
        refreshHelper = (LoadMoreHelper<MultiItemEntity>) helper;
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(this);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin),
                getResources().getDimensionPixelSize(R.dimen.common_normal_margin));
        // 只在类型为1的条目下显示分割线
        builder.dividerProvider = (position, c) -> {
            if (adapter.getItemViewType(position) == 1)
                return ContextCompat.getDrawable(this, R.drawable.common_divider);
            return null;
        };
        builder.drawLast = true;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        adapter.setOnItemClickListener((adapter1, view1, position) ->
        {
            MultiItemEntity listItem = (MultiItemEntity) adapter.getItem(position);
            // The list holds mixed entity types; only TransferRecord rows open details, and taps
            // on any other row do nothing.
            if (listItem instanceof TransferRecord) {
                TransferRecord record = (TransferRecord) listItem;
                Intent i = new Intent(this, TransferDetailActivity.class);
                i.putExtra("transfer_id", record.traxId);
                startActivity(i);
            }
        });

        viewModel = new ViewModelProvider(this).get(TransferRecordViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = refreshHelper;
        binder.bind(viewModel);

        viewModel.records.observe(this, result -> {
            // handleData receives the rows and the inverse of hasMore, so a response with hasMore
            // false passes true.
            refreshHelper.handleData(result.list, !result.hasMore);
        });

        // The first load runs through the refresh helper, the same call onRetryClick makes.
        refreshHelper.autoRefresh(true);
    }

    @Override
    public void onStatusViewCreated(AppStatusView statusView) {
        AppEmptyView view = statusView.getAppEmptyView();
        view.imageView.setImageResource(R.drawable.finance_icon_no_transfer_history);
        view.setEmptyTextRes(R.string.finance_transfer_now);
        view.tipView.setText(R.string.finance_transfer_record_empty);
        // The empty view's button opens TransferActivity with no extras.
        view.setEmptyClickListener(v -> {
            startActivity(new Intent(this, TransferActivity.class));
        });
    }

    @Override
    public void onPageAdded(int page) {
        // The next page comes from the ViewModel's own page value; the page argument supplied by
        // the helper is not used.
        viewModel.loadPage(10);
    }

    @Override
    public void onPageReset(int page) {
        viewModel.page = 1;
        // Both page and lastSubmitTime are reset before loading, so a refresh starts from page 1
        // and no earlier submit time is carried over.
        viewModel.lastSubmitTime = 0L;
        viewModel.loadPage(10);
    }

    @Override
    public void onRetryClick(View v) {
        refreshHelper.autoRefresh(true);
    }

    @Override
    public void onBackPressed() {
        // Here super runs before tracking, so the event is sent after the back action has begun.
        super.onBackPressed();
        EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("330001")
                .withElementName("返回按钮（左上角）")
                .track2();
    }
}
