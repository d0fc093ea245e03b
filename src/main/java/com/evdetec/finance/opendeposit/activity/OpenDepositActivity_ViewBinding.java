/*
 * Binds the views of an OpenDepositActivity layout to its fields and connects four clickable views
 * to the activity's handler methods, then reverses that in unbind. The constructor resolves every
 * view by id under source and assigns most of them to target fields. The rollover group and coupon
 * group get a click listener but no target field, and the coupon amount group is only checked for
 * presence. Each clickable view is also held in a field of this class so unbind can detach its
 * listener after clearing the target, and unbind throws if the bindings were already cleared.
 */
package com.evdetec.finance.opendeposit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.evdetec.common.widget.MontserratTextView;
import com.evdetec.finance.R;
import com.evdetec.finance.common.widget.AmountEditorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenDepositActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; set to null in unbind so a repeated unbind can be
   * detected.
   */
  public OpenDepositActivity target;

  /**
   * The only reference to the rollover group: the activity gets no field for it, so unbind removes
   * its listener through this one.
   */
  public View rolloverGroupView;

  public View couponHelpExtView;

  /**
   * Like the rollover group, the coupon group is reachable only here, which unbind needs to detach
   * its listener.
   */
  public View couponGroupView;

  public View openDepositView;

  /**
   * Every lookup throws if its id is missing under source or has the wrong type, naming the quoted
   * field in the message. Views bound before a failing lookup remain assigned to the target.
   */
  public OpenDepositActivity_ViewBinding(final OpenDepositActivity target, View source) {
    this.target = target;

    View view;
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.finance_newcomer_tag, "field 'mTagView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_input_pa_id, "field 'mRateView'", MontserratTextView.class);
    target.mMinInvestmentView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_min_investment, "field 'mMinInvestmentView'", TextView.class);
    target.mAmountEditorView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_input_view_id, "field 'mAmountEditorView'", AmountEditorView.class);
    target.mEstimatedReturnView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_estimated_return_value_id, "field 'mEstimatedReturnView'", TextView.class);
    target.mInputErrorView = Utils.findRequiredViewAsType(source, R.id.finance_amount_input_error, "field 'mInputErrorView'", TextView.class);
    // Only a click listener is wired for this view; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.finance_open_deposit_automatic_rollover_group, "field 'mRolloverGroup' and method 'onClickRollover'");
    rolloverGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
          target.onClickRollover();
      }
    });
    target.mRolloverView = Utils.findRequiredViewAsType(source, R.id.finance_automatic_rollover_value_id, "field 'mRolloverView'", TextView.class);
    target.mConditionsView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_terms_conditions_id, "field 'mConditionsView'", TextView.class);
    target.mConditionsCheck = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_terms_conditions_check, "field 'mConditionsCheck'", AppCompatCheckBox.class);
    // Untyped lookup: the open button is stored on the target as a plain View and also kept here
    // for its listener.
    view = Utils.findRequiredView(source, R.id.finance_open_deposit_open_time_deposit_id, "field 'mOpenDepositView' and method 'onClickDeposit'");
    target.mOpenDepositView = view;
    openDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
          target.onClickDeposit();
      }
    });
    target.mCouponSelectView = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_coupon_selector, "field 'mCouponSelectView'", TextView.class);
    // This help view has no listener; the clickable one is the ext view looked up next.
    target.mCouponHelpView = Utils.findRequiredView(source, R.id.finance_open_deposit_coupon_help, "field 'mCouponHelpView'");
    view = Utils.findRequiredView(source, R.id.finance_open_deposit_coupon_help_ext, "field 'mCouponHelpViewExt' and method 'onClickCouponHelp'");
    target.mCouponHelpViewExt = view;
    couponHelpExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
          target.onClickCouponHelp();
      }
    });
    target.mCouponDesc = Utils.findRequiredViewAsType(source, R.id.finance_open_deposit_coupon_desc, "field 'mCouponDesc'", TextView.class);
    target.mTenorBulanView = Utils.findRequiredViewAsType(source, R.id.finance_tenor_bulan, "field 'mTenorBulanView'", TextView.class);
    // Required view; the result is not kept on the target.
    Utils.findRequiredViewAsType(source, R.id.finance_finance_coupon_amount_group, "field 'mPaymentAmountGroupView'", ViewGroup.class);
    target.mPaymentValueView = Utils.findRequiredViewAsType(source, R.id.finance_coupon_amount, "field 'mPaymentValueView'", TextView.class);
    target.mCouponSelectErrorView = Utils.findRequiredViewAsType(source, R.id.finance_coupon_select_error, "field 'mCouponSelectErrorView'", TextView.class);
    // Looked up only to attach a handler, so the description names just the method and no target
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.finance_open_deposit_coupon_group, "method 'onClickCoupon'");
    couponGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
          target.onClickCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy keeps the target reachable for nulling its fields after this.target is cleared.
    OpenDepositActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only fields the constructor assigned are nulled; the coupon amount group and the two
    // listener-only views have no target field to clear.
    target.mTagView = null;
    target.mRateView = null;
    target.mMinInvestmentView = null;
    target.mAmountEditorView = null;
    target.mEstimatedReturnView = null;
    target.mInputErrorView = null;
    target.mRolloverView = null;
    target.mConditionsView = null;
    target.mConditionsCheck = null;
    target.mOpenDepositView = null;
    target.mCouponSelectView = null;
    target.mCouponHelpView = null;
    target.mCouponHelpViewExt = null;
    target.mCouponDesc = null;
    target.mTenorBulanView = null;
    target.mPaymentValueView = null;
    target.mCouponSelectErrorView = null;

    // Listeners are removed through this class's own fields, which releases the anonymous
    // listeners that hold the activity.
    rolloverGroupView.setOnClickListener(null);
    rolloverGroupView = null;
    openDepositView.setOnClickListener(null);
    openDepositView = null;
    couponHelpExtView.setOnClickListener(null);
    couponHelpExtView = null;
    couponGroupView.setOnClickListener(null);
    couponGroupView = null;
  }
}
