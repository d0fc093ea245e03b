/*
 * Lists the user's time deposits in a pull-to-refresh list and sends taps on its rows to detail,
 * payment, help and main-tab screens. Callers open it through start or startWithAmounts, which
 * pass a DepositAccountInfoBean as the account_info extra. initViews reads that extra into a
 * TimeDepositViewModel and closes the screen when it is absent. Loading goes through a
 * ListRefreshHelper whose refresh callback calls loadTimeDeposits, and a RecyclerBinder connects
 * the view model to that helper. onBindPresenter must run before initViews, because initViews uses
 * the toolbar4 it stores.
 */
package com.evdetec.finance.deposit.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositAccountInfoBean;
import com.evdetec.finance.deposit.bean.TimeDepositEmptyBean;
import com.evdetec.finance.deposit.bean.TimeDepositItemBean;
import com.evdetec.finance.payment.activity.WaitingPaymentActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.refresh.recycler.ListRefreshHelper;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RecyclerSetup;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.arch.mvvm.binding.RecyclerBinder;
import app.ui.widget.ScrollAlphaHelper;
import app.deposit.adapter.DepositSectionAdapter;
import finance.deposit.viewmodel.TimeDepositViewModel;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.analytics.event.ClickEventBuilder;
import app.illustrate.IllustrateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TimeDepositActivity
    extends BaseAppActivity implements BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.finance_time_deposit_recycler) public RecyclerView mRecyclerView;
  @BindView(R.id.finance_refresh_layout) public AppSmartRefreshLayout mAppSmartRefreshLayout;

  /**
   * The refresh helper, named adapter; onResume and onRetryClick also call it to trigger reloads.
   */
  public ListRefreshHelper adapter;
  public StatusToolbar toolbar4;
  public DepositSectionAdapter dataHelper;
  public TimeDepositViewModel presenter;

  @Override public int getLayoutId() {
    return R.layout.finance_activity_time_deposits_layout;
  }

  @Override public void initViews(View content) {
    // Page id and name that every click event below reuses; each element id starts with this page
    // id, for example 210001.
    setEventInfo("210", "Deposit_Assets_Page");
    presenter = new TimeDepositViewModel();
    DepositAccountInfoBean accountInfoBean =
        (DepositAccountInfoBean) getIntent().getParcelableExtra("account_info");
    // The bean goes to the view model before the null check, so a missing extra leaves accountInfo
    // null; finish then ends setup and nothing below runs.
    presenter.accountInfo = accountInfoBean;
    if (accountInfoBean == null) {
      finish();
      return;
    }
    dataHelper = new DepositSectionAdapter();
    dataHelper.itemClickListener = this;
    // the order count's paid view and the account's help image are child views: onItemClick takes them by id
    dataHelper.itemChildClickListener = this::onItemClick;
    // Pull-up loading is switched off, so the list only reloads as a whole.
    mAppSmartRefreshLayout.setEnableLoadMore(false);

    int offset = AppUtils.dp2px(this, 12.0F);
    RecyclerConfig config = new RecyclerConfig(mAppSmartRefreshLayout);
    config.recyclerView = mRecyclerView;
    config.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    SpaceItemDecoration.Builder builder = new SpaceItemDecoration.Builder();
    // Gaps go below each item: row 0 gets 10 unconverted pixels and every later row gets offset,
    // so if dp2px(12) returns 36, row 0 has a 10-pixel gap and rows 1 onward have 36.
    builder.spaceProvider = (outRect, position, parent) -> {
      if (position > 0) {
        outRect.bottom = offset;
      } else {
        outRect.bottom = 10;
      }
      return true;
    };
    config.addDecoration(new SpaceItemDecoration(builder));
    RecyclerSetup setup = config.setAdapter(dataHelper);
    ListRefreshHelper refreshHelper = new ListRefreshHelper<>(setup);
    refreshHelper.setStatusView(statusView);
    // The refresh helper calls this to reload, and the view model fetches the deposits again.
    refreshHelper.refreshCallback = new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshEvent) {
        presenter.loadTimeDeposits();
      }
    };
    adapter = refreshHelper;

    RecyclerBinder binder = new RecyclerBinder(this);
    binder.refreshHelper = adapter;
    binder.bind(presenter);
    onLoad();
    ScrollAlphaHelper alphaHelper =
        new ScrollAlphaHelper(mRecyclerView, toolbar4, app.init.tracking.AppUtils.getColor(R.color.common_white));
    alphaHelper.attach();

    toolbar4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call, so the padding is applied once,
                // after the toolbar has a measured height.
                toolbar4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Only the top padding changes, and it becomes the toolbar's height, which pushes
                // the refresh layout's content down by that amount.
                mAppSmartRefreshLayout.setPadding(mAppSmartRefreshLayout.getPaddingLeft(),
                        toolbar4.getHeight(), mAppSmartRefreshLayout.getPaddingRight(),
                        mAppSmartRefreshLayout.getPaddingBottom());
            }
        });

  }

  /**
   * Wraps the five amounts into a new DepositAccountInfoBean and opens the screen through start.
   */
  public static void startWithAmounts(final Context context, double totalAsset
    , double yesterdayEstimated, double cumulative,double xpGoldAmount,double totalAssetWithXpGold) {
    DepositAccountInfoBean accountInfoBean = new DepositAccountInfoBean();
    accountInfoBean.setYesterdayEstimated(yesterdayEstimated);
    accountInfoBean.setCumulative(cumulative);
    accountInfoBean.setTotalAsset(totalAsset);
    accountInfoBean.setXpGoldAmount(xpGoldAmount);
    accountInfoBean.setTotalAssetWithXpGold(totalAssetWithXpGold);
    start(context,accountInfoBean);
  }

  public static void start(final Context context, DepositAccountInfoBean infoBean) {
    Intent intent = new Intent(context, TimeDepositActivity.class);
    // The bean travels under the account_info key, the same key initViews reads back.
    intent.putExtra("account_info", infoBean);
    context.startActivity(intent);
  }

  @Override public void configureOptions(ToolbarConfig options) {
    options.titleMode = 1;
    options.layoutMode = 1;
  }

  @Override public void onBindPresenter(ToolbarStyle style) {
    // The cast throws ClassCastException if the style is not a ToolbarStyler.
    ToolbarStyler statusToolbar = (ToolbarStyler) style;
    toolbar4 = statusToolbar.statusToolbar;
    statusToolbar.setTitleRes(R.string.finance_time_deposit_title);
    statusToolbar.inflateRightContainer(R.layout.finance_deposit_history_right_title_layout);
    // Taps on the inflated right-side view open the history screen.
    statusToolbar.customView.setOnClickListener(this::onHistoryClick);
  }

  /**
   * Runs onLoad again, then forces a refresh to retry the load.
   */
  @Override public void onRetryClick(View v) {
    onLoad();
    adapter.autoRefresh(true);
  }

  @Override public void onResume() {
    super.onResume();
    // Refreshes every time the screen comes to the front, including the first time after
    // initViews.
    adapter.autoRefresh(true);
  }

  @SensorsDataInstrumented
  public void onHistoryClick(View v) {
    DepositHistoryActivity.start(this);
    // The event is logged after the history screen starts, and the auto-track call then records
    // the raw view click.
    new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName).withElementId("210001")
        .withElementName("deposit_history_button").track2();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The back event is logged after super, which may already be finishing the activity.
    new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName).withElementId("210003")
        .withElementName("back_button").track2();
  }
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The row is taken from the adapter's data list at position, and its class chooses the action.
    Object item = adapter.mData.get(position);
    if (item instanceof TimeDepositItemBean) {
        TimeDepositItemBean itemBean = (TimeDepositItemBean)item;
        // Opens the deposit's detail using its deposit number, channel type, sub-account sequence
        // and account number, then logs the deposit number.
        DepositDetailActivity.start(this,itemBean.getDepoNo(),itemBean.getChnlType()
            ,itemBean.getSubAcctSeq(),itemBean.getAcctNo());
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName).withElementId("210002")
            .withElementName("click_signal_deposit").put("deposit_No", itemBean.getDepoNo()).track2();
    } else if (item instanceof TimeDepositEmptyBean) {
      // An empty-state row switches the main screen to tab 1 and closes this one.
      AppUtils.openMainTab(1);
      finish();
    } else {
      // For any other row the tapped view's id decides the action, and an unmatched id does
      // nothing.
      if (view.getId() == R.id.business_top_right_img_id) {
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_time_deposit_description_title);
        String content = getString(R.string.finance_time_deposit_balance_description);
        // The description string is parsed as HTML before it is shown.
        dialog.contentText = HtmlCompat.fromHtml(content, 63);
        dialog.show(getSupportFragmentManager(),"");
      } else if (view.getId() == R.id.finance_deposit_time_paid) {
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName).withElementId("210004")
            .withElementName("unpaid__button").track2();
        //支付中列表
        WaitingPaymentActivity.start(this);
      }
    }
  }

}
