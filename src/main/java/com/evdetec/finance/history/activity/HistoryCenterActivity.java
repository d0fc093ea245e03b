/*
 * Shows a paged list of transactions for one bank account, with money-in and money-out totals, and
 * lets the user switch the account and the time period. The account comes from the launch extras
 * or, when aesAccountNo is empty, from a last-account request. The period defaults to the first
 * entry of a list that depends on the channel type. Each full reload goes through loadHistory,
 * which clears the list, resets the presenter's paging state and requests the first batch;
 * load-more continues from the presenter's loaded count. Totals and account arrive through
 * LiveData observers set up in initViews, and list results arrive through the ViewCallback methods
 * onDataLoaded and onError.
 */
package com.evdetec.finance.history.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.ListResult;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.history.bean.AccountSummary;
import com.evdetec.finance.history.bean.CoreHistoryItem;
import com.evdetec.finance.history.bean.HistoryItem;
import com.evdetec.finance.history.bean.TimeChosenItem;
import com.evdetec.finance.history.dialog.TimeChosenDialog;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.bank.common.net.AppUtils;
import core.app.common.ui.decoration.SpacingItemDecoration;
import app.finance.history.adapter.HistoryAdapter;
import app.finance.history.presenter.AccountCallback;
import app.finance.history.presenter.HistoryPresenter;
import framework.mvvm.core.BaseModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.http.HttpClient;
import app.refresh.recycler.ListRefreshHelper;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RecyclerSetup;
import app.refresh.recycler.RefreshHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

@Route(path = "/finance/History")
public class HistoryCenterActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R2.id.txt_account)
    public AppCompatTextView txtAccount;
    @BindView(R2.id.txt_time)
    public AppCompatTextView txtTime;
    @BindView(R2.id.txt_amount_in)
    public AppCompatTextView txtAmountIn;
    @BindView(R2.id.txt_amount_out)
    public AppCompatTextView txtAmountOut;
    @BindView(R2.id.refresh_layout)
    public AppSmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.empty_layout)
    public AppEmptyView mEmptyView;
    @BindView(R2.id.tv_tip)
    public TextView tipView;

    /**
     * Used only for display, through maskAccountNumber; requests use aesAccountNo instead.
     */
    @Autowired(name = "acctNo")
    public String accountNo;
    /**
     * Key passed to every history request. When it is null or empty, loadHistory asks for the last
     * account instead. Both account paths overwrite it together with accountNo and chnlType.
     */
    @Autowired(name = "aes_account_no")
    public String aesAccountNo;
    /**
     * Picks the period list in initTimeOptions; "ICORE" gets its own list and hides the tip.
     */
    @Autowired(name = "chnlType")
    public String chnlType;

    public HistoryAdapter adapter;
    /**
     * Current period; its chosenType is the first argument of every history request. It stays null
     * until initTimeOptions or the period dialog sets it.
     */
    public TimeChosenItem selectedTime;
    /**
     * The same helper built in initViews. Refresh, load-more and the status view all go through
     * it.
     */
    public ListRefreshHelper<MultiItemEntity> listAdapter;

    public HistoryPresenter viewModel;

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ((ToolbarStyler) style).setTitleRes(R.string.finance_title_history);
    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        options.titleMode = 1;
        options.gravity = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_history_center;
    }

    @Override
    public void initViews(View root) {
        // This page id and name match the ones sent by the click events below.
        setEventInfo("160", "History_Page");

        adapter = new HistoryAdapter();
        adapter.mOnItemClickListener = this::onHistoryItemClick;

        RecyclerConfig setup = new RecyclerConfig(refreshLayout);
        setup.recyclerView = mRecyclerView;
        RecyclerSetup config = setup.setAdapter(adapter);
        RefreshHelper helper = new ListRefreshHelper<>(config);
        helper.setStatusView(statusView);
        // One listener object is stored as both the refresh and the load callback, so
        // pull-to-refresh and load-more share it.
        ListRefreshHelper listHelper = (ListRefreshHelper) helper;
        OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more is skipped until both a period and an account exist. The offset is the
                // presenter's loadedCount, which loadHistory sets back to 0 on each full reload.
                if (selectedTime != null && !TextUtils.isEmpty(aesAccountNo)) {
                    viewModel.requestHistory(selectedTime.chosenType, aesAccountNo, chnlType, viewModel.loadedCount);
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull restarts from the first batch rather than continuing.
                loadHistory();
            }
        };
        listHelper.refreshCallback = refreshListener;
        listHelper.loadCallback = refreshListener;
        listAdapter = listHelper;

        SpacingItemDecoration.Builder decorationBuilder = new SpacingItemDecoration.Builder(this);
        decorationBuilder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        // Draw a divider only between two consecutive history items
        decorationBuilder.dividerProvider = (position, parent) -> {
            // The divider under position p is drawn only when p and p+1 are both HistoryItem.
            // Because instanceof is false for a null item, a missing neighbour gets no divider.
            if (adapter.getItem(position) instanceof HistoryItem
                    && adapter.getItem(position + 1) instanceof HistoryItem) {
                return ContextCompat.getDrawable(HistoryCenterActivity.this, R.drawable.common_divider);
            }
            return null;
        };
        decorationBuilder.includeEdge = true;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(decorationBuilder));

        txtAccount.setOnClickListener(accountClickListener);
        txtTime.setOnClickListener(timeClickListener);

        // The presenter is scoped to this activity, so its paging fields live as long as the
        // activity's ViewModelStore.
        viewModel = new ViewModelProvider(this).get(HistoryPresenter.class);
        viewModel.summaryLiveData.observe(this, summary -> {
            // A null summary is ignored, which leaves the previous totals on screen.
            if (summary != null) {
                txtAmountIn.setText(AppUtils.formatMoney(summary.inRp));
                txtAmountOut.setText(AppUtils.formatMoney(summary.outRp));
            }
        });
        viewModel.accountLiveData.observe(this, this::onAccountInfoLoaded);

        // Binds the presenter, with this activity as the callback and the list helper for list
        // updates.
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = listAdapter;
        binder.bind(viewModel);

        // An account number from the launch extras is shown masked before any request is made.
        if (!TextUtils.isEmpty(accountNo)) {
            txtAccount.setText(AppUtils.maskAccountNumber(accountNo));
        }
        // On first load with no aesAccountNo, this asks for the last-used account instead of the
        // history.
        loadHistory();
    }

    /**
     * The adapter parameter is unused; the method reads the field this.adapter. Only
     * CoreHistoryItem rows react to a click; rows of other types ignore it.
     */
    public void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = (MultiItemEntity) this.adapter.getItem(position);
        if (item instanceof CoreHistoryItem) {
            CoreHistoryItem coreHistoryItem = (CoreHistoryItem) item;
            // Transaction types 14 and 15 open the payment result instead of the statement
            if (coreHistoryItem.transactionType == 14 || coreHistoryItem.transactionType == 15) {
                ARouter.getInstance().build("/finance/PayResultActivity")
                        .withString("reference_no", coreHistoryItem.busiSeq)
                        .navigation(this);
            } else {
                BankStatementActivity.start(
                        this,
                        aesAccountNo,
                        coreHistoryItem.subAcctSeq,
                        coreHistoryItem.serialNo);
            }
        }
    }

    public View.OnClickListener accountClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            AccountChosenDialog dialog = AccountChosenDialog.newInstance(eventCategory, accountNo, 0.0, true, false);
            dialog.listener = this::onAccountSelected;
            dialog.showDialogSafely(getSupportFragmentManager());
        }

        public void onAccountSelected(AccountInfo accountInfo) {

            // A selection applies only when its aesAccountNo is empty or differs from the current
            // one. Example: the current account is X. Picking X again does nothing and sends no
            // event. Picking Y replaces all three fields, resets the period and refreshes the
            // list.
            if (TextUtils.isEmpty(accountInfo.aesAccountNo)
                    || !accountInfo.aesAccountNo.equals(HistoryCenterActivity.this.aesAccountNo)) {
                accountNo = accountInfo.accountNo;
                aesAccountNo = accountInfo.aesAccountNo;
                chnlType = accountInfo.chnlType;

                // Must run after chnlType is replaced, because the period list depends on the
                // channel.
                initTimeOptions();

                txtAccount.setText(AppUtils.maskAccountNumber(accountInfo.accountNo));
                listAdapter.autoRefresh(true);

                new ClickEventBuilder()
                        .withPageId("160")
                        .withPageName("History_Page")
                        .withElementId("160001")
                        .withElementName("\u70b9\u51fb\u9009\u62e9\u8d26\u6237")
                        .put("account_type_id", accountInfo.type)
                        .track2();
            }
        }
    };
    public View.OnClickListener timeClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            // The channel type is sent to the dialog only together with an existing period. With
            // no period, the dialog gets no arguments.
            TimeChosenItem selectedItem = selectedTime;
            String chnl = chnlType;
            TimeChosenDialog dialog = new TimeChosenDialog();
            if (selectedItem != null) {
                Bundle arguments = new Bundle();
                arguments.putParcelable("time_info", selectedItem);
                arguments.putString("channel_type", chnl);
                dialog.setArguments(arguments);
            }
            dialog.listener = this::onTimeSelected;
            dialog.showDialogSafely(getSupportFragmentManager());
        }

        public void onTimeSelected(TimeChosenItem timeChosenItem) {
            // Picking the current chosenType again is a no-op. A different one replaces
            // selectedTime, updates the label and refreshes the list.
            if (selectedTime == null || selectedTime.chosenType != timeChosenItem.chosenType) {
                HistoryCenterActivity.this.selectedTime = timeChosenItem;
                txtTime.setText(timeChosenItem.timeText);
                listAdapter.autoRefresh(true);

                // tenor_type reads selectedTime after it has been reassigned, so it logs the new
                // type.
                new ClickEventBuilder()
                        .withPageId("160")
                        .withPageName("History_Page")
                        .withElementId("160002")
                        .withElementName("\u70b9\u51fb\u9009\u62e9\u671f\u9650")
                        .put("tenor_type", String.valueOf(selectedTime.chosenType))
                        .track2();
            }
        }
    };

    /**
     * Observer for the presenter's accountLiveData; null values are ignored. It makes the same
     * field updates as a manual account choice, but without the change check and without tracking.
     */
    public void onAccountInfoLoaded(AccountInfo account) {
        if (account != null) {
            accountNo = account.accountNo;
            aesAccountNo = account.aesAccountNo;
            chnlType = account.chnlType;

            initTimeOptions();

            txtAccount.setText(AppUtils.maskAccountNumber(account.accountNo));
            listAdapter.autoRefresh(true);
        }
    }

    public void loadHistory() {
        // A null or empty aesAccountNo leads to the last-account request. Otherwise the list is
        // fully reloaded.
        if (TextUtils.isEmpty(aesAccountNo)) {
            // No account chosen yet: fetch the last used account first
            HistoryPresenter presenter = this.viewModel;
            // The request is registered on the presenter's repository, and its result goes to an
            // AccountCallback built on the presenter.
            BaseModel model = presenter.repository;
            AccountCallback callback = new AccountCallback(presenter);
            model.addRequest(HttpClient.request("app/private/bank/account/last-account").enqueue(callback));
        } else {
            // Covers an account that is already known, for example from the extras, while no
            // period has been set yet.
            if (selectedTime == null) {
                initTimeOptions();
            }
            // Clearing first means onDataLoaded sees a size of 0 when the first batch arrives.
            adapter.setNewData(new ArrayList<>());
            HistoryPresenter presenter = this.viewModel;
            int chosenType = selectedTime.chosenType;
            // Cursor, offset and page go back to their starting values and the summary is
            // replaced, so both the totals and load-more start fresh. loadedCount is 0 when it is
            // passed below.
            presenter.cursor = 0L;
            presenter.loadedCount = 0;
            presenter.currentPage = 1;
            presenter.summary = new AccountSummary();
            presenter.requestHistory(chosenType, aesAccountNo, chnlType, presenter.loadedCount);
        }
    }

    /**
     * The tip's visibility is updated in every case. When the array has entries, the period resets
     * to index 0 with chosenType 0, replacing any earlier choice. An empty array leaves
     * selectedTime and the label unchanged.
     */
    public final void initTimeOptions() {
        String[] timeStrs;
        // Putting the constant first means a null chnlType falls into the else branch.
        if ("ICORE".equals(chnlType)) {
            timeStrs = getResources().getStringArray(R.array.finance_time_items_icore);
            tipView.setVisibility(View.GONE);
        } else {
            timeStrs = getResources().getStringArray(R.array.finance_time_items);
            tipView.setVisibility(View.VISIBLE);
        }


        if (timeStrs.length > 0) {
            selectedTime = new TimeChosenItem();
            selectedTime.chosenType = 0;
            selectedTime.timeText = timeStrs[0];
            txtTime.setText(selectedTime.timeText);
        }
    }

    @Override
    public void onDataLoaded(Object resource) {
        ListResult result = (ListResult) resource;
        // A last batch that arrives while fewer than 10 rows are shown replaces the list.
        // Otherwise the rows go to handleData with the no-more flag. Example: after a reload
        // clears the list, 6 rows with hasMore false go to refreshData. 20 rows with hasMore true
        // go to handleData(list, false).
        if (!result.hasMore && adapter.getData().size() < 10) {
            listAdapter.refreshData(result.list);
        } else {
            listAdapter.handleData(result.list, !result.hasMore);
        }
    }

    @Override
    public void onError(String s) {
        // The error text is not shown; the helper only switches to its status view.
        listAdapter.showStatus();
    }

    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        // Returns the empty view already bound from the layout rather than building a new one.
        return mEmptyView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent after super.onBackPressed(), for every back press that reaches this
        // method.
        new ClickEventBuilder()
                .withPageId("160")
                .withPageName("History_Page")
                .withElementId("160003")
                .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09")
                .track2();
    }

    @Override
    public void onRetryClick(View view) {
        // Retry asks the helper to refresh, the same way an account or period change does.
        listAdapter.autoRefresh(true);
    }
}
