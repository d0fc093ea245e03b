/*
 * Lists banks with an alphabetic side bar and returns the chosen BankInfo to the caller as the
 * "bank" extra with RESULT_OK. initViews wires the list, dividers and listeners, then connects the
 * view model. loadBanks requests the bank list with a BankGroupLoader that feeds the view model.
 * listLive delivers the rows to onBanksLoaded, and mapLive supplies the letter-to-position map the
 * side bar scrolls with. BankInfo rows are gathered into bankList for the search page, and a pick
 * made there comes back through onActivityResult and is passed on unchanged.
 */
package com.evdetec.finance.transfer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.SideBar;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BankInfo;

import app.analytics.event.ClickEventBuilder;
import app.arch.mvvm.binding.RecyclerBinder;
import app.http.HttpClient;
import app.transfer.contact.BankGroupLoader;
import app.transfer.contact.BankListViewModel;
import app.transfer.request.TransferHistoryRequest;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import core.app.common.ui.decoration.SpacingItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import finance.transfer.adapter.BankChosenAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 银行名录列表页
 */
public class BankChosenActivity extends BaseAppActivity {
     /**
      * These three views are assigned by BankChosenActivity_ViewBinding before they are used here.
      */
     @BindView(R.id.refresh_layout)
     public AppSmartRefreshLayout mRefreshLayout;
     @BindView(R.id.recycler_view)
     public RecyclerView mRecyclerView;
     @BindView(R.id.slide_bar)
     public SideBar mSideBar;

    public BankChosenAdapter adapter;
    public BankListViewModel viewModel;
    /**
     * Filled with the type 1 rows of each load and handed to the search page.
     */
    public ArrayList<BankInfo> bankList = new ArrayList<>();
    /**
     * Maps a side-bar letter to an adapter position. It stays null until mapLive first emits.
     */
    public Map<String, Integer> letterPositions;

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ((ToolbarStyler) style)
                .setTitleRes(R.string.finance_transfer_bank_chosen);
    }

    @Override
    public void initViews(View extras) {
        setEventInfo("3001", "Beneficiary_Bank_Page");

        adapter = new BankChosenAdapter();
        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        mRecyclerView.setAdapter(this.adapter);

        // Only pull-to-refresh is used. Every refresh re-runs loadBanks.
        mRefreshLayout.setEnableLoadMore(false);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(this);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        // Only rows of view type 1, the type onBanksLoaded treats as BankInfo, get a divider.
        // Other row types get none.
        builder.dividerProvider = (position, parent) -> {
            if (adapter.getItemViewType(position) == 1) {
                return ContextCompat.getDrawable(this, R.drawable.common_divider);
            }
            return null;
        };
        builder.drawLast = true;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadBanks());
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // Rows that are not BankInfo ignore taps, so only a bank row ends the page with a
            // result.
            MultiItemEntity item = adapter.getItem(position);
            if (item instanceof BankInfo) {
                BankInfo info = (BankInfo) item;
                Intent intent = new Intent();
                intent.putExtra("bank", info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mSideBar.setOnLetterChangedListener((index, letter) -> {
            // Nothing scrolls until the map has arrived or if the letter has no entry. For
            // example, with {"B": 5}, tapping B puts row 5 flush with the top.
            if (letterPositions != null) {
                Integer integer = letterPositions.get(letter);
                if (integer != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(integer, 0);
                    }
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(BankListViewModel.class);
        new RecyclerBinder(this).bind(viewModel);

        // Both observers are tied to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.listLive.observe(this, this::onBanksLoaded);
        viewModel.mapLive.observe(this, integerIntegerMap -> letterPositions = integerIntegerMap);

        loadBanks();
    }

    @Override
    public void onRetryClick(View view) {
        loadBanks();
    }

    public final void onBanksLoaded(List<MultiItemEntity> bankList) {
        onFinish();

        // Ends the refresh first. The branch then ends the pending load or refresh, keyed on the
        // footer's no-more-data flag.
        mRefreshLayout.finishRefresh();
        if (mRefreshLayout.mFooterNoMoreData) mRefreshLayout.finishLoadMoreWithNoMoreData();
        else mRefreshLayout.finishLoadMore();

        // Replaces the adapter's contents with the new rows.
        adapter.setNewData(bankList);

        for (MultiItemEntity item : bankList) {
            // Every type 1 row must be a BankInfo, or this cast throws ClassCastException.
            if (item.getItemType() == 1) {
                this.bankList.add((BankInfo) item);
            }
        }
    }

    public final void loadBanks() {
        onLoad();
        Context applicationContext = getApplicationContext();
        // Assumes the view model's repository is a TransferHistoryRequest. The enqueued call is
        // registered with it through addRequest.
        TransferHistoryRequest repository = (TransferHistoryRequest) viewModel.repository;
        BankGroupLoader loader = new BankGroupLoader(viewModel, applicationContext);
        repository.addRequest(HttpClient.request("app/public/transfer/bank/list").enqueue(loader));
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_bank_chosen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a page started here is forwarded as this page's result and closes it.
        // In practice this is the search page under request code 100, whose data already holds the
        // "bank" extra. requestCode is not checked, and a non-OK result leaves this page open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back tap with the page id and name set through setEventInfo, then falls back to
        // the default back handling.
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("3001002")
                .withElementName("back_button")
                .track2();
        super.onBackPressed();
    }
}
