/*
 * Shows the user's portfolio as a RecyclerView of mixed item types plus two pairs of header text
 * views for total balance and yesterday's return. initViews builds the adapter and
 * PortfolioViewModel, observes summaryData and ruleData, then calls loadData, which calls
 * onLoadStart on the view model and asks its PortfolioRepository to fetch the portfolio through a
 * PortfolioCallback. The same reload runs on retry, on every Placeholder event and on every
 * MigrateAccountEvent. Child-view clicks in list items open help dialogs, deposit screens or a
 * rule request, and several clicks plus the back button send tracking events under page id 200.
 */
package com.evdetec.finance.portfolio.activity;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.arch.mvvm.binding.RecyclerBinder;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.http.HttpClient;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.illustrate.IllustrateDialog;
import app.ui.click.ThrottledClickListener;
import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.finance.base.Placeholder;
import finance.portfolio.adapter.PortfolioMultiAdapter;
import app.main.finance.portfolio.repository.PortfolioRepository;
import app.main.finance.portfolio.viewmodel.PortfolioCallback;
import app.main.finance.portfolio.viewmodel.PortfolioViewModel;
import app.main.finance.portfolio.viewmodel.RuleCallback;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.MigrateAccountEvent;
import com.evdetec.finance.portfolio.entity.MyPortfolioEntity;
import com.evdetec.finance.portfolio.entity.RuleEntity;
import com.evdetec.finance.portfolio.entity.TimeDeposit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

@ServiceRoute
@Route(path = "/finance/MyPortfolioActivity")
public class MyPortfolioActivity extends BaseAppActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned by MyPortfolioActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_balance_value)
    public TextView mBalanceValue;
    @BindView(R.id.tv_title_return_value)
    public TextView mYesterdayValue;

    @BindView(R.id.tv_portfolio_balance)
    public TextView mBalanceValueTop;
    @BindView(R.id.tv_return_yesterday)
    public TextView mYesterdayValueTop;

    /**
     * Both are created in initViews; loadData and onItemChildClick dereference viewModel, so
     * neither may run before initViews.
     */
    public PortfolioMultiAdapter adapter;
    public PortfolioViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_myportfolio2;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        // Casts without a check, so a style other than ToolbarStyler throws ClassCastException.
        ToolbarStyler styler = (ToolbarStyler)style;
        styler.setTitleRes(R.string.finance_title_account);
        int color = app.init.tracking.AppUtils.getColor(R.color.finance_my_portfolio_bg);
        styler.statusToolbar.setBackgroundColor(color);
    }

    @Override
    public void initViews(View rootView) {
        // Page id and name match those used by every click-tracking builder in this class.
        setEventInfo("200", "Account_Page");

        adapter = new PortfolioMultiAdapter();
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SpaceItemDecoration.Builder config = new SpaceItemDecoration.Builder();
        config.space = AppUtils.dp2px(this, 8f);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(config));
        adapter.bindToRecyclerView(mRecyclerView);

        viewModel = new ViewModelProvider(this).get(PortfolioViewModel.class);
        new RecyclerBinder(this).bind(viewModel);

        // Observers follow this activity's lifecycle; new summary lists go to updateSummary and
        // rule entities to showRuleDialog.
        viewModel.summaryData.observe(this, this::updateSummary);
        viewModel.ruleData.observe(this, this::showRuleDialog);

        // 加载数据
        loadData();

        // 收到事件后重新加载数据
        RxRequest request = RxBus.ofType(Placeholder.class);
        request.bindActivity(this);
        // Each Placeholder event triggers a full reload through loadData; the event's contents are
        // not read.
        request.subscribe((Consumer<Placeholder>) event -> loadData());

        // 账户迁移后重新加载数据
        RxRequest request2 = RxBus.ofType(MigrateAccountEvent.class);
        request2.bindActivity(this);
        request2.subscribe((Consumer<MigrateAccountEvent>) event -> loadData());
    }

    @Override
    public void onStatusViewCreated(AppStatusView statusView) {
        // The toolbar is hidden while a status view shows; onEnter, onCancel2 and onFinish make it
        // visible again before calling super.
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Replaces the list with data, then copies the first item of type 1 into both header pairs.
     * For a list typed [2, 1, 1] the headers come from the second item and the loop stops there;
     * with no type-1 item the headers keep their earlier text.
     */
    public void updateSummary(List<MultiItemEntity> data) {
        adapter.setNewData(data);

        // 更新顶部view
        for (MultiItemEntity item : data) {
            if (item.getItemType() != 1) {
                continue;
            }
            // The cast assumes every type-1 item is a MyPortfolioEntity; any other class there
            // throws ClassCastException.
            MyPortfolioEntity entity = (MyPortfolioEntity)item;
            mBalanceValue.setText(AppUtils.formatMoney(entity.totalAsset));
            mYesterdayValue.setText(AppUtils.formatSignedMoney(entity.yesterdayEstimated));

            mBalanceValueTop.setText(AppUtils.formatMoney(entity.totalAsset));
            mYesterdayValueTop.setText(AppUtils.formatSignedMoney(entity.yesterdayEstimated));
            break;
        }
    }

    /**
     * Builds a fresh dialog from the rule's title and HTML content each time ruleData emits; rule
     * and rule.content are used without a null check.
     */
    public void showRuleDialog(RuleEntity rule) {
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.titleText = rule.title;
        dialog.contentText = HtmlCompat.fromHtml(rule.content, 63);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * onLoadStart runs before the request starts. The repository is cast unchecked to
     * PortfolioRepository and given true plus a new PortfolioCallback built on the same view
     * model, so each call makes a fresh callback.
     */
    public final void loadData() {
        viewModel.onLoadStart();
        ((PortfolioRepository) viewModel.repository).loadPortfolio(true, new PortfolioCallback(viewModel));
    }

    /**
     * Uses the loading layout as the empty view; its back button, wrapped in
     * ThrottledClickListener, finishes the activity.
     */
    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        View emptyView;
        emptyView = LayoutInflater.from(context).inflate(R.layout.finance_layout_myportfolio_status_loading, parent, false);
        View backBtn = emptyView.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                finish();
            }
        });
        return emptyView;
    }

    /**
     * Shows the toolbar hidden in onStatusViewCreated before the base class handles the
     * transition; onCancel2 and onFinish do the same.
     */
    @Override
    public void onEnter() {
        toolbar.setVisibility(View.VISIBLE);
        super.onEnter();
    }

    @Override
    public void onCancel2() {
        toolbar.setVisibility(View.VISIBLE);
        super.onCancel2();
    }

    @Override
    public void onFinish() {
        toolbar.setVisibility(View.VISIBLE);
        super.onFinish();
    }

    /**
     * The back-button click is tracked after super.onBackPressed, so it is sent even when the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId("200");
        eventBuilder.withPageName("Account_Page");
        eventBuilder.withElementId("200013");
        eventBuilder.withElementName("back_button");
        eventBuilder.track2();
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // 加载数据
        loadData();
    }

    /**
     * Dispatches on the clicked view's id; every matched branch returns, and an unmatched id does
     * nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The help icon shows the fixed return description from string resources, with no tracking
        // event.
        if (view.getId() == R.id.business_top_right_img_id) {
            IllustrateDialog dialog = new IllustrateDialog();
            dialog.setTitleRes(R.string.finance_return_description);
            dialog.contentText = HtmlCompat.fromHtml(getString(R.string.finance_my_portfolio_description), 63);
            dialog.show(getSupportFragmentManager(), "");
            return;
        }
        if(view.getId() == R.id.holding_deposit_iv_more || view.getId() == R.id.holding_deposit_container) {
            // The item at position must be a TimeDeposit before the cast; other item types are
            // ignored, but the branch still returns.
            if(adapter.getData().get(position) instanceof TimeDeposit) {
                TimeDeposit entity = (TimeDeposit) adapter.getData().get(position);
                AppUtils.navigateToOpenDeposit(this, entity.totalAsset, entity.yesterdayEstimated, entity
                        .cumulative, entity.xpGoldAmount, entity.totalAssetWithXpGold);

                EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
                eventBuilder.withPageId("200");
                eventBuilder.withPageName("Account_Page");
                eventBuilder.withElementId("200010");
                eventBuilder.withElementName("neo_wow_deposit_button");
                eventBuilder.track2();
            }
            return;
        }
        if (view.getId() == R.id.tv_deposit_now) {
            if(adapter.getData().get(position) instanceof TimeDeposit) {
                TimeDeposit timeDeposit = (TimeDeposit) adapter.getData().get(position);
                // holdingDeposit of 0 opens main tab 1; any other value, such as 2, opens the
                // deposit screen with the same five amounts as the item click above. The tracking
                // event is sent in both cases.
                if(timeDeposit.holdingDeposit == 0) {
                    AppUtils.openMainTab(1);
                }else {
                    AppUtils.navigateToOpenDeposit(this, timeDeposit.totalAsset, timeDeposit.yesterdayEstimated, timeDeposit
                            .cumulative, timeDeposit.xpGoldAmount, timeDeposit.totalAssetWithXpGold);
                }

                EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
                eventBuilder.withPageId("200");
                eventBuilder.withPageName("Account_Page");
                eventBuilder.withElementId("200011");
                eventBuilder.withElementName("deposit_now_button");
                eventBuilder.track2();

            }
            return;
        }
        // Shows a loading dialog, then enqueues a request whose reply goes to a RuleCallback on
        // the same view model whose ruleData feeds showRuleDialog.
        if (view.getId() == R.id.txt_rate) {
            AppUtils.showLoadingDialog();
            BaseModel repository = viewModel.repository;
            RuleCallback callback = new RuleCallback(viewModel);
            repository.addRequest(HttpClient.request("app/public/dic/svip-rule").enqueue(callback));
            return;
        }
    }
}
