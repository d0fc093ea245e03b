/*
 * Shows the result of using an experience coupon, taken from an ExpCouponResultBean passed as the
 * "result" extra: the amount, the tenor text, the maturity profit and an optional contact line.
 * The toolbar's Done view and the back key each send a click event. Done then opens
 * ExpCouponDetailActivity and closes this screen.
 */
package com.evdetec.finance.experience.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.analytics.event.ClickEventBuilder;

public class ExpCouponResultActivity extends BaseAppActivity {

  public static void start(Activity activity, ExpCouponResultBean data) {
    Intent intent = new Intent(activity, ExpCouponResultActivity.class);
    // The "result" key must match the getParcelableExtra call in initViews.
    intent.putExtra("result", data);
    activity.startActivity(intent);
  }

  @BindView(R.id.tv_fund_value)
  public TextView mTvBalance;
  @BindView(R.id.tv_period_value)
  public TextView mTvTenor;
  @BindView(R.id.tv_profit_value)
  public TextView mTvReturn;
  @BindView(R.id.tv_contact_us)
  public TextView mTvContactUs;

  @Override
  public void onBindPresenter(ToolbarStyle style) {
    ToolbarStyler toolbar = (ToolbarStyler) style;
    toolbar.setTitleRes(R.string.finance_deposit_experience_title);
    toolbar.resetNavigationIcon();
    toolbar.inflateRightContainer(R.layout.finance_transfer_menu_done);
    // The detail screen is opened and this activity finished first, and only then is the click
    // reported to SensorsData.
    toolbar.customView.setOnClickListener(v -> {
      openDetailAndFinish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  @Override
  public void initViews(View view) {
    setEventInfo("253", "Experience_Fund_Used_Result_Page");

    ExpCouponResultBean data = getIntent().getParcelableExtra("result");

    // With no bean, the screen finishes without filling the fields. The contact text is still
    // requested below.
    if (data != null) {
      mTvBalance.setText(AppUtils.formatMoney(data.getXpGold()));
      mTvTenor.setText(data.getCouponTenorCodeTxt());
      mTvReturn.setText(AppUtils.formatMoney(data.getMaturityProfit()));
    } else {
      finish();
    }

    // Shows the contact text only when one is available
    AppContext.loadServiceText(result -> {
      // TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
      if (!TextUtils.isEmpty(result)) {
        mTvContactUs.setVisibility(View.VISIBLE);
        mTvContactUs.setText(result);
      } else {
        mTvContactUs.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.finance_activity_experience_result;
  }

  public final void openDetailAndFinish() {
    ClickEventBuilder builder = new ClickEventBuilder();
    builder.withPageId(eventCategory);
    builder.withPageName(eventName);
    builder.withElementId("253001");
    builder.withElementName("done_button");
    builder.track2();
    // finish() follows the start call, so back from the detail screen does not return to this
    // result page.
    ExpCouponDetailActivity.startWithGoldAnim(this, "", true);
    finish();
  }

  @Override
  public void onBackPressed() {
    ClickEventBuilder builder = new ClickEventBuilder();
    builder.withPageId(eventCategory);
    builder.withPageName(eventName);
    builder.withElementId("253002");
    builder.withElementName("back_button");
    builder.track2();
    super.onBackPressed();
  }
}
