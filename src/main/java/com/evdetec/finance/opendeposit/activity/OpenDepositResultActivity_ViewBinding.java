/*
 * Binds OpenDepositResultActivity's view fields to views found under a root view and clears them
 * again. The constructor looks up each id in source through Butterknife's required lookups, which
 * fail when a view is missing or, for the typed variant, of another class; each description string
 * names the field in that error. unbind nulls every field the constructor assigned and drops the
 * target, so it can run once per binding.
 */
package com.evdetec.finance.opendeposit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class OpenDepositResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is how a second unbind is detected.
   */
  public OpenDepositResultActivity target;

  /**
   * source is the view tree searched for each id; lookups run in order, so the first missing view
   * stops the binding and leaves later fields unset.
   */
  public OpenDepositResultActivity_ViewBinding(OpenDepositResultActivity target, View source) {
    this.target = target;

    // Groups and dividers that only have their visibility toggled are looked up as plain View,
    // without a type check.
    target.mFailGroup = Utils.findRequiredView(source, R.id.finance_open_deposit_fail_group_id, "field 'mFailGroup'");
    // Text views are looked up with TextView.class, so a layout with another widget type at these
    // ids fails here rather than at the first setText.
    target.mSuccessOpenTimeView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_time, "field 'mSuccessOpenTimeView'", TextView.class);
    target.mSuccessExpectedTimeView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_expected_return_time, "field 'mSuccessExpectedTimeView'", TextView.class);
    target.mSuccessExpectedValueView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_expected_return_value, "field 'mSuccessExpectedValueView'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.finance_amount_value, "field 'mAmountView'", TextView.class);
    target.mTranactionIdView = Utils.findRequiredViewAsType(source, R.id.finance_tranaction_id_value, "field 'mTranactionIdView'", TextView.class);
    target.mTenorView = Utils.findRequiredViewAsType(source, R.id.finance_confirm_tenor_value_id, "field 'mTenorView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.finance_confirm_rate_value_id, "field 'mRateView'", TextView.class);
    target.mRolloverTypeView = Utils.findRequiredViewAsType(source, R.id.finance_confirm_rollover_type_value_id, "field 'mRolloverTypeView'", TextView.class);
    target.mPaymentAccountView = Utils.findRequiredViewAsType(source, R.id.finance_confirm_settlement_account_value_id, "field 'mPaymentAccountView'", TextView.class);
    target.mCustomerServiceView = Utils.findRequiredViewAsType(source, R.id.finance_customer_service_id, "field 'mCustomerServiceView'", TextView.class);
    target.mCustomerServiceView2 = Utils.findRequiredViewAsType(source, R.id.finance_customer_service_id_2, "field 'mCustomerServiceView2'", TextView.class);
    target.mSuccessViewGroup = Utils.findRequiredView(source, R.id.finance_open_deposit_scroll_group_id, "field 'mSuccessViewGroup'");
    target.mFailTipsView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_fail_tv_id, "field 'mFailTipsView'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.finance_finance_coupon_amount_group, "field 'mPaymentAmountGroup'", ViewGroup.class);
    target.mCouponAmountView = Utils.findRequiredViewAsType(source, R.id.finance_coupon_amount, "field 'mCouponAmountView'", TextView.class);
    target.mCouponDivView = Utils.findRequiredView(source, R.id.finance_coupon_bottom_div, "field 'mCouponDivView'");
    Utils.findRequiredView(source, R.id.finance_experience_days_group_bottom_div, "field 'mExperienceDaysDiv'");
    // imgAd must be an ImageView because the advert observer loads the image into it.
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'imgAd'", ImageView.class);
    target.txtExpand = Utils.findRequiredViewAsType(source, R.id.txt_expand, "field 'txtExpand'", TextView.class);
    // layoutExpand is typed as ViewGroup; onDataLoaded hides it on each result.
    target.layoutExpand = Utils.findRequiredViewAsType(source, R.id.layout_expandable, "field 'layoutExpand'", ViewGroup.class);
    Utils.findRequiredViewAsType(source, R.id.layout_transaction, "field 'layoutTransaction'", ViewGroup.class);
    target.mRateIncreaseGroup = Utils.findRequiredView(source, R.id.finance_open_deposit_interest_rate_increase_group, "field 'mRateIncreaseGroup'");
    target.mRateIncreaseView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_interest_rate_increase_tv, "field 'mRateIncreaseView'", TextView.class);
    target.mRateIncreaseTenorView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_interest_tenor_tv, "field 'mRateIncreaseTenorView'", TextView.class);
    target.mExperienceAmountGroup = Utils.findRequiredView(source, R.id.finance_open_deposit_experience_amount_group, "field 'mExperienceAmountGroup'");
    target.mExperienceAmountValueView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_experience_amount_tv, "field 'mExperienceAmountValueView'", TextView.class);
    target.mExperienceAmountTenorView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_experience_tenor_tv, "field 'mExperienceAmountTenorView'", TextView.class);
    target.mDeductionAmountGroupView = Utils.findRequiredView(source, R.id.finance_open_deposit_deduction_amount_group, "field 'mDeductionAmountGroupView'");
    target.mDeductionAmountView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_deduction_amount_tv, "field 'mDeductionAmountView'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenDepositResultActivity target = this.target;
    // A repeated call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is nulled, so the activity keeps no view
    // references after unbinding, and any later use of these fields throws a NullPointerException.
    target.mFailGroup = null;
    target.mSuccessOpenTimeView = null;
    target.mSuccessExpectedTimeView = null;
    target.mSuccessExpectedValueView = null;
    target.mAmountView = null;
    target.mTranactionIdView = null;
    target.mTenorView = null;
    target.mRateView = null;
    target.mRolloverTypeView = null;
    target.mPaymentAccountView = null;
    target.mCustomerServiceView = null;
    target.mCustomerServiceView2 = null;
    target.mSuccessViewGroup = null;
    target.mFailTipsView = null;
    target.mCouponAmountView = null;
    target.mCouponDivView = null;
    target.imgAd = null;
    target.txtExpand = null;
    target.layoutExpand = null;
    target.mRateIncreaseGroup = null;
    target.mRateIncreaseView = null;
    target.mRateIncreaseTenorView = null;
    target.mExperienceAmountGroup = null;
    target.mExperienceAmountValueView = null;
    target.mExperienceAmountTenorView = null;
    target.mDeductionAmountGroupView = null;
    target.mDeductionAmountView = null;
  }
}
