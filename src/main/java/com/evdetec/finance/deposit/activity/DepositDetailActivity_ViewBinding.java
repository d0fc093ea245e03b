/*
 * Connects a DepositDetailActivity to its inflated layout. The constructor looks up each required
 * view by id under the given root, stores it in the activity's fields, and attaches click
 * listeners that forward to the activity's handlers. Four clickable views are also kept here so
 * that unbind can detach their listeners. unbind reverses this wiring once, after which the
 * activity's view fields read null.
 */
package com.evdetec.finance.deposit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.business.widget.AccountBlockView;
import com.evdetec.finance.R;

public class DepositDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being wired. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public DepositDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the same holds for the
   * three view fields below.
   */
  public View viewRolloverName;

  public View viewPaymentNoHelp;

  public View viewRenewalSwitch;

  public View viewRolloverStop;

  /**
   * source is the root view to search. Each required lookup throws if its id is missing there or
   * the view has the wrong type, and the quoted description names the field or method in that
   * error message.
   */
  public DepositDetailActivity_ViewBinding(final DepositDetailActivity target, View source) {
    this.target = target;

    target.mAccountBlockView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_block, "field 'mAccountBlockView'", AccountBlockView.class);
    target.mBulanView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_bulan_id, "field 'mBulanView'", TextView.class);
    target.mDetailPaView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_pa_id, "field 'mDetailPaView'", TextView.class);
    target.mDetailCouple = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_couple, "field 'mDetailCouple'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.finance_deposit_detail_rollover_id, "field 'mRolloverNameView' and method 'rolloverTypeClick'");
    Utils.castView(view, R.id.finance_deposit_detail_rollover_id, "field 'mRolloverNameView'", TextView.class);
    viewRolloverName = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // being dispatched, so a fast double tap invokes the handler once. The clicked view is passed
    // on to rolloverTypeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rolloverTypeClick(p0);
      }
    });
    target.mRolloverValueView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_rollover_type_id, "field 'mRolloverValueView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_start_time_id, "field 'mStartTimeView'", TextView.class);
    target.mMaturityView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_maturity_id, "field 'mMaturityView'", TextView.class);
    target.mTransactionIDView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_transaction_id, "field 'mTransactionIDView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finance_deposit_payment_account_no_help, "field 'mPaymentNoHelp' and method 'accountNoHelpClick'");
    Utils.castView(view, R.id.finance_deposit_payment_account_no_help, "field 'mPaymentNoHelp'", TextView.class);
    viewPaymentNoHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountNoHelpClick(p0);
      }
    });
    target.mPaymentNoView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_payment_account_no_id, "field 'mPaymentNoView'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.finance_deposit_maturity_arrangment_id, "field 'mArrangmentView'", TextView.class);
    Utils.findRequiredView(source, R.id.finance_deposit_maturity_arrangment_group_id, "field 'mArrangmentGroup'");
    // mRenewalMaturity only has to be some ViewGroup, so any container type in the layout
    // satisfies this check.
    target.mRenewalMaturity = Utils.findRequiredViewAsType(source, R.id.finance_deposit_detail_stop_constant, "field 'mRenewalMaturity'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.finance_deposit_detail_stop_switch, "field 'mSwitch' and method 'onRenewalClick'");
    // Unlike the other clickable views, the switch is also stored on the activity as an ImageView,
    // and its handler onRenewalClick takes no argument.
    target.mSwitch = Utils.castView(view, R.id.finance_deposit_detail_stop_switch, "field 'mSwitch'", ImageView.class);
    viewRenewalSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewalClick();
      }
    });
    target.mCouponDesc = Utils.findRequiredViewAsType(source, R.id.finance_coupon_desc, "field 'mCouponDesc'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.finance_coupon_interest_constant, "field 'mExpiredView'", ViewGroup.class);
    target.mCouponExpired = Utils.findRequiredViewAsType(source, R.id.finance_coupon_expired, "field 'mCouponExpired'", TextView.class);
    target.mCouponExpiredValue = Utils.findRequiredViewAsType(source, R.id.finance_coupon_expired_value, "field 'mCouponExpiredValue'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.finance_coupon_rate_constant, "field 'mRateView'", ViewGroup.class);
    target.mCouponExpected = Utils.findRequiredViewAsType(source, R.id.finance_coupon_expected, "field 'mCouponExpected'", TextView.class);
    target.mCouponExpectedValue = Utils.findRequiredViewAsType(source, R.id.finance_coupon_expected_value, "field 'mCouponExpectedValue'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.finance_coupon_note_constant, "field 'mStatusView'", ViewGroup.class);
    target.mCouponStatus = Utils.findRequiredViewAsType(source, R.id.finance_coupon_status, "field 'mCouponStatus'", TextView.class);
    target.mCouponNote = Utils.findRequiredViewAsType(source, R.id.finance_coupon_note, "field 'mCouponNote'", TextView.class);
    // This view is bound for its click handler only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.finance_deposit_detail_stop, "method 'rolloverStopHelpClick'");
    viewRolloverStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rolloverStopHelpClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositDetailActivity target = this.target;
    // this.target is read and cleared before any other work, so a second call fails here instead
    // of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountBlockView = null;
    target.mBulanView = null;
    target.mDetailPaView = null;
    target.mDetailCouple = null;
    target.mRolloverValueView = null;
    target.mStartTimeView = null;
    target.mMaturityView = null;
    target.mTransactionIDView = null;
    target.mPaymentNoView = null;
    target.mRenewalMaturity = null;
    target.mSwitch = null;
    target.mCouponDesc = null;
    target.mCouponExpired = null;
    target.mCouponExpiredValue = null;
    target.mCouponExpected = null;
    target.mCouponExpectedValue = null;
    target.mCouponStatus = null;
    target.mCouponNote = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity; the references are then dropped.
    viewRolloverName.setOnClickListener(null);
    viewRolloverName = null;
    viewPaymentNoHelp.setOnClickListener(null);
    viewPaymentNoHelp = null;
    viewRenewalSwitch.setOnClickListener(null);
    viewRenewalSwitch = null;
    viewRolloverStop.setOnClickListener(null);
    viewRolloverStop = null;
  }
}
