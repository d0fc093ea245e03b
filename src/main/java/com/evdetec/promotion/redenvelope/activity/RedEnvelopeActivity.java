/*
 * Shows the user's red-envelope records as a paged list and handles withdrawal requests. initViews
 * closes the screen when there is no user info. Otherwise it builds the load-more list, whose page
 * listener calls loadRecords, binds the RedEnvelopeWithdrawPresenter view model with this activity
 * as its ViewCallback, and subscribes to three RxBus event types, each bound to the activity.
 * Loaded pages arrive in onDataLoaded, which also sends the page's begin event once. Draw events
 * lead to login, account-opening or VIP screens, or to an account lookup, and withdrawLiveData
 * values open WithdrawAccountDialog. An OK result from the result screen refreshes the list.
 */
package com.evdetec.promotion.redenvelope.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.export.bean.BindingSuccessEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.promotion.R;
import com.evdetec.promotion.R2;
import com.evdetec.promotion.redenvelope.bean.WithdrawBean;

import app.widget.dialog.SimpleDialog;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxRequest;
import app.rx.bind.RxBus;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;
import app.analytics.event.ClickEventBuilder;
import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.bank.common.net.AppUtils;
import app.redenvelope.action.HistoryClickListener;
import app.redenvelope.action.RewardDialogListener;
import app.redenvelope.adapter.RedEnvelopeMultiTypeAdapter;
import app.redenvelope.item.RedEnvelopeListResult;
import app.promotion.withdraw.WithdrawAccountDialog;
import app.redenvelope.event.AmountEvent;
import app.redenvelope.event.AmountMessageEvent;
import app.cache.urls.BonusUrls;
import app.promotion.redenvelope.RedEnvelopePageCallback;
import app.promotion.redenvelope.RedEnvelopeWithdrawPresenter;
import app.promotion.redenvelope.WithdrawCallback;
import app.toast.ToastUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

@ServiceRoute
@Route(path = "/promotion/RedEnvelopeActivity")
public class RedEnvelopeActivity extends BaseAppActivity implements ViewCallback {
    /** Page id and name of this screen in the click events. */
    public static final String PAGE_ID = "550";
    public static final String PAGE_NAME = "reward";
    @BindView(R2.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.tv_help)
    public TextView mTvHelp;

    /**
     * Holds the multi-type list adapter, built with this activity's lifecycle and handed to
     * RecyclerConfig.
     */
    public RedEnvelopeMultiTypeAdapter presenter;
    public RedEnvelopeWithdrawPresenter viewModel;
    public LoadMoreHelper<MultiItemEntity> listHelper;
    /**
     * Null until the first onDataLoaded call; that null check makes the begin event go out only
     * once, and getEventParams returns null before then.
     */
    public Map<String, Object> queryParams;

    /**
     * Same value as PAGE_ID; getEventName below likewise matches PAGE_NAME.
     */
    @Override
    public String getEventCategory() {
        return "550";
    }

    @Override
    public String getEventName() {
        return "reward";
    }

    @Override
    public int getLayoutId() {
        return R.layout.promotion_activity_redenvelope;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler styler = (ToolbarStyler) style;
        styler.setTitleRes(R.string.promotion_red_envelope);
        styler.inflateRightContainer(R.layout.promotion_redenvelope_menu);
        styler.customView.setOnClickListener(new HistoryClickListener(this));
    }

    @Override
    public Map<String, Object> getEventParams() {
        return queryParams;
    }

    @Override
    public void initViews(View contentView) {
        // Event sending is switched off here and switched back on in onDataLoaded, once
        // queryParams exist.
        setSendEvents(false);
        UserInfo user = AppUtils.getUserInfoService().getUserInfo();
        // Without user info the screen closes before any list, view model or subscription is set
        // up, so listHelper and viewModel stay null.
        if (user == null) {
            finish();
            return;
        }
        user.isBindingCifAccount();
        presenter = new RedEnvelopeMultiTypeAdapter(getLifecycle());
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        RecyclerConfig configHelper = new RecyclerConfig(mRefreshLayout);
        configHelper.recyclerView = mRecyclerView;
        // Page size 10 matches the pageSize that loadRecords sends.
        RefreshHelper refreshHelper = configHelper.setAdapter(presenter).createLoadMore(10);
        refreshHelper.setStatusView(statusView);
        listHelper = (LoadMoreHelper<MultiItemEntity>) refreshHelper;
        // Both callbacks go through loadRecords; a reset always asks for page 1, which also clears
        // the presenter's records.
        listHelper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int pageNo) {
                loadRecords(RedEnvelopeActivity.this, pageNo);
            }

            @Override
            public void onPageReset(int pageNo) {
                loadRecords(RedEnvelopeActivity.this, 1);
            }
        };
        viewModel = new ViewModelProvider(this).get(RedEnvelopeWithdrawPresenter.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = listHelper;
        binder.bind(viewModel);

        // Each WithdrawBean the view model emits opens the withdraw dialog, unless it is already
        // showing.
        viewModel.withdrawLiveData.observe(this, this::showWithdrawDialog);

        // Each subscription is tied to this activity through bindActivity before subscribe; draw
        // events go to onDrawEvent and amount messages to onAmountMessage.
        RxRequest drawSubscription = RxBus.ofType(AmountEvent.class);
        drawSubscription.bindActivity(this);
        drawSubscription.subscribe((Consumer<AmountEvent>) this::onDrawEvent);
        RxRequest messageSubscription = RxBus.ofType(AmountMessageEvent.class);
        messageSubscription.bindActivity(this);
        messageSubscription.subscribe((Consumer<AmountMessageEvent>) this::onAmountMessage);
        RxRequest bindingSubscription = RxBus.ofType(BindingSuccessEvent.class);
        bindingSubscription.bindActivity(this);
        bindingSubscription.subscribe((Consumer<BindingSuccessEvent>) event ->
                AppUtils.getUserInfoService().getUserInfo().isBindingCifAccount());
        // The first load goes through onPageReset, after viewModel and the binder exist, since
        // loadRecords reads activity.viewModel.
        listHelper.autoRefresh(true);
    }

    /**
     * Reads the activity's viewModel, so it must not run before initViews has set it. Example:
     * pageNo 3 keeps the existing records and requests pageSize 10, pageCurrent 3; pageNo 1 or
     * lower calls resetRecords first.
     */
    public static void loadRecords(final RedEnvelopeActivity activity, int pageNo) {
        RedEnvelopeWithdrawPresenter presenter = activity.viewModel;
        if (pageNo <= 1) {
            presenter.resetRecords();
        }
        BonusUrls urls = presenter.repository;
        RedEnvelopePageCallback callback = new RedEnvelopePageCallback(presenter);
        RequestBuilder builder = HttpClient.request(urls.bonusPath);
        builder.params.put("pageSize", 10);
        builder.params.put("pageCurrent", pageNo);
        urls.addRequest(builder.enqueue(callback));
    }

    /**
     * 提现申请
     */
    public void onDrawEvent(final AmountEvent event) throws Exception {
        // The draw click is tracked first, so it is recorded even when the user turns out to be
        // logged out or unbound.
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withElementId("550001")
                .withElementName("draw")
                .withPageId("550")
                .withPageName("reward")
                .put("amount", event.amount)
                .track2();

        double amount = event.amount;

        // Checks run in order: login, user info, bound account, then account type. Example: a
        // bound user with a general current account, channel "ICORE" and isHasVipSa false is sent
        // to navigateToOpenVip.
        if (!AppUtils.getUserInfoService().isLoggedIn()) {
            AppUtils.getLoginService().openLoginPage(this);
            return;
        }
        UserInfo user = AppUtils.getUserInfoService().getUserInfo();
        if (user == null) {
            return;
        }
        // An unbound account gets a confirm dialog whose buttons are handled by
        // RewardDialogListener.
        if (!user.isBindingCifAccount()) {
            SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
            builder.title = app.init.tracking.AppUtils.getString2(R.string.promotion_withdraw_open_title);
            builder.message = app.init.tracking.AppUtils.getString2(R.string.promotion_withdraw_open_content);
            builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.promotion_withdraw_open_now);
            builder.negativeText = app.init.tracking.AppUtils.getString2(R.string.common_cancel);
            builder.dialogType = 5;
            builder.listener = new RewardDialogListener(this);
            builder.build().show();
        } else if (user.isHasGeneralCurrentAccount() && "ICORE".equals(user.getChnlType())) {
            if (user.isHasVipSa()) {
                RedEnvelopeWithdrawPresenter presenter = viewModel;
                // A loading dialog is shown, then the bank account is fetched with unmask set;
                // WithdrawCallback is built with the requested amount.
                AppUtils.showLoadingDialog();
                BonusUrls urls = presenter.repository;
                WithdrawCallback callback = new WithdrawCallback(presenter, amount);
                RequestBuilder request = HttpClient.request(urls.bankAccountPath);
                request.params.put("unmask", Boolean.TRUE);
                urls.addRequest(request.enqueue(callback));
            } else {
                AppUtils.navigateToOpenVip(this);
            }
        } else if (user.isHasVipSa()) {
            AppUtils.navigateToOpenVip(this);
        } else {
            // Users who match no earlier branch open an account, passing this page's id "550".
            AppUtils.getOpenAccountService().openAccountByType(this, "550");
        }
    }

    /**
     * 跳转提现结果页
     */
    public void onAmountMessage(AmountMessageEvent event) throws Exception {

        // The event carries the amount and, in its message field, the account number for the
        // result screen.
        double amount = event.amount;
        String accountNo = event.message;

        Intent intent = new Intent(this, RedEnvelopeWithdrawResultActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("account_no", accountNo);
        // Request code 1; onActivityResult refreshes on RESULT_OK without checking the code.
        startActivityForResult(intent, 1);
    }

    /**
     * Created lazily and reused, so repeated withdraw events share one dialog instance.
     */
    public WithdrawAccountDialog withdrawDialog;

    public final void showWithdrawDialog(WithdrawBean dialog) {
        double amount = dialog.getAmount();
        String accountNo = dialog.getAccountInfo().accountNo;
        if (withdrawDialog == null) {
            withdrawDialog = new WithdrawAccountDialog();
        }
        // Arguments are replaced and the dialog shown only when it has no dialog yet or that
        // dialog is hidden, so an event that arrives while it is open is ignored.
        if (withdrawDialog.getDialog() == null || !withdrawDialog.getDialog().isShowing()) {
            Bundle bundle = new Bundle();
            bundle.putDouble("key_withdraw_amount", amount);
            bundle.putString("key_promotion_withdraw_accountno", accountNo);
            withdrawDialog.setArguments(bundle);
            withdrawDialog.showDialogSafely(getSupportFragmentManager());
        }

    }

    @Override
    public void onDataLoaded(Object data) {
        RedEnvelopeListResult result = (RedEnvelopeListResult) data;
        // On the first result only, status1 is "2" when total is non-zero and "1" for a null
        // result or a total of 0; event sending is then enabled and the begin event sent with
        // these params.
        if (queryParams == null) {
            queryParams = new HashMap<>(4);
            if (result != null && result.total != 0) {
                queryParams.put("status1", "2");
            } else {
                queryParams.put("status1", "1");
            }
            setSendEvents(true);
            sendBeginEvent();
        }
        // A null result is passed on as null; otherwise the page counts as the last when
        // currentPage equals pages, so 2 of 2 gives true and 1 of 3 gives false.
        if (result == null) {
            listHelper.onLoadData(null);
        } else {
            listHelper.handleData(result.list, result.currentPage == result.pages);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any OK result reloads from page 1, which resets the records first.
            listHelper.autoRefresh(true);
        }
    }

    @Override
    public void onError(String error) {
        // The error text is shown as a toast.
        ToastUtils.show(error);
    }
}
