/*
 * Connects ScanPayActivity's view fields to their layout views by resource id and releases them on
 * unbind. The constructor looks up each view in the given root and assigns it, and unbind nulls
 * the same fields so the activity stops referencing its views.
 */
package com.evdetec.finance.qrcode.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class ScanPayActivity_ViewBinding implements Unbinder {
  public ScanPayActivity target;

  /**
   * Each findRequiredView call throws if the id is missing from source, and findRequiredViewAsType
   * also throws if the view has the wrong type; the quoted field name goes into that error
   * message.
   */
  public ScanPayActivity_ViewBinding(ScanPayActivity target, View source) {
    this.target = target;

    target.receiveNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'receiveNameTxt'", TextView.class);
    target.receiveAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'receiveAddressTxt'", TextView.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", AmountInputView.class);
    target.amountLayout = Utils.findRequiredView(source, R.id.amount_layout, "field 'amountLayout'");
    target.editFee = Utils.findRequiredViewAsType(source, R.id.edit_fee_amount, "field 'editFee'", AmountInputView.class);
    target.txtAmountError = Utils.findRequiredViewAsType(source, R.id.txt_amount_error, "field 'txtAmountError'", TextView.class);
    target.confirmBtn = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
    target.feeLayout = Utils.findRequiredView(source, R.id.fee_layout, "field 'feeLayout'");
    target.tipFeeTxt = Utils.findRequiredViewAsType(source, R.id.tip_fee, "field 'tipFeeTxt'", TextView.class);
    target.feeRecycler = Utils.findRequiredViewAsType(source, R.id.fee_recycler, "field 'feeRecycler'", RecyclerView.class);
    target.feeInputLayout = Utils.findRequiredView(source, R.id.amount_fee_layout, "field 'feeInputLayout'");
    target.totalAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'totalAmountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is detected even when called again from the
    // same activity.
    this.target = null;

    target.receiveNameTxt = null;
    target.receiveAddressTxt = null;
    target.editAmount = null;
    target.amountLayout = null;
    target.editFee = null;
    target.txtAmountError = null;
    target.confirmBtn = null;
    target.feeLayout = null;
    target.tipFeeTxt = null;
    target.feeRecycler = null;
    target.feeInputLayout = null;
    target.totalAmountTxt = null;
  }
}
