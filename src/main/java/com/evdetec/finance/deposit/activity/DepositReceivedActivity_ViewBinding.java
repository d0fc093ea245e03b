package com.evdetec.finance.deposit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import app.binding.ButterKnifeUtils;

/**
 * Binds DepositReceivedActivity's views from a source view. Each lookup requires the id to exist
 * in the layout with the named type, so layout and field types must change together.
 */
public class DepositReceivedActivity_ViewBinding implements Unbinder {
  public DepositReceivedActivity target;

  /**
   * Lookups run in this order. If one fails, the fields before it are already assigned on the
   * target.
   */
  public DepositReceivedActivity_ViewBinding(DepositReceivedActivity target, View source) {
    this.target = target;

    target.txtAmount = ButterKnifeUtils.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'", AppCompatTextView.class);
    // Looked up only so that a missing view fails the binding.
    AppCompatTextView txtReceiverInfo = ButterKnifeUtils.findRequiredView(source, R.id.txt_receiver_info, "field 'txtReceiverInfo'", AppCompatTextView.class);
    target.txtPrincipal = ButterKnifeUtils.findRequiredView(source, R.id.txt_principal, "field 'txtPrincipal'", AppCompatTextView.class);
    target.txtTotal = ButterKnifeUtils.findRequiredView(source, R.id.txt_total, "field 'txtTotal'", AppCompatTextView.class);
    target.txtAmountReceived = ButterKnifeUtils.findRequiredView(source, R.id.txt_amount_received, "field 'txtAmountReceived'", AppCompatTextView.class);
    target.labelAmountReceived = ButterKnifeUtils.findRequiredView(source, R.id.label_amount_received, "field 'labelAmountReceived'", TextView.class);
    target.txtReceiverAccount = ButterKnifeUtils.findRequiredView(source, R.id.txt_receiver_account, "field 'txtReceiverAccount'", AppCompatTextView.class);
    target.txtTips = ButterKnifeUtils.findRequiredView(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.btnTips = ButterKnifeUtils.findRequiredView(source, R.id.btn_tips, "field 'btnTips'", AppCompatImageView.class);
    target.btnExpandable = ButterKnifeUtils.findRequiredView(source, R.id.btn_expandable, "field 'btnExpandable'", AppCompatImageView.class);
    target.txtTransferId = ButterKnifeUtils.findRequiredView(source, R.id.txt_transfer_id, "field 'txtTransferId'", AppCompatTextView.class);
    target.txtTransferAccount = ButterKnifeUtils.findRequiredView(source, R.id.txt_transfer_account, "field 'txtTransferAccount'", AppCompatTextView.class);
    target.txtRate = ButterKnifeUtils.findRequiredView(source, R.id.txt_rate, "field 'txtRate'", AppCompatTextView.class);
    target.txtTenor = ButterKnifeUtils.findRequiredView(source, R.id.txt_tenor, "field 'txtTenor'", AppCompatTextView.class);
    target.txtRollover = ButterKnifeUtils.findRequiredView(source, R.id.txt_rollover, "field 'txtRollover'", AppCompatTextView.class);
    target.txtTransferTime = ButterKnifeUtils.findRequiredView(source, R.id.txt_transfer_time, "field 'txtTransferTime'", AppCompatTextView.class);
    target.txtMaturityTime = ButterKnifeUtils.findRequiredView(source, R.id.txt_maturity_time, "field 'txtMaturityTime'", AppCompatTextView.class);
    target.layoutExpandable = ButterKnifeUtils.findRequiredView(source, R.id.layout_expandable, "field 'layoutExpandable'", ConstraintLayout.class);
    target.checkBtn = ButterKnifeUtils.findRequiredView(source, R.id.btn_check, "field 'checkBtn'", Button.class);
  }

  /**
   * Bindings can be released only once, because the target is cleared before its fields are.
   */
  @Override
  public void unbind() {
    DepositReceivedActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor assigned, so the activity holds no views after unbinding.
    // A new binding needs a matching line here. The receiver-info lookup has no field to reset.
    target.txtAmount = null;
    target.txtPrincipal = null;
    target.txtTotal = null;
    target.txtAmountReceived = null;
    target.labelAmountReceived = null;
    target.txtReceiverAccount = null;
    target.txtTips = null;
    target.btnTips = null;
    target.btnExpandable = null;
    target.txtTransferId = null;
    target.txtTransferAccount = null;
    target.txtRate = null;
    target.txtTenor = null;
    target.txtRollover = null;
    target.txtTransferTime = null;
    target.txtMaturityTime = null;
    target.layoutExpandable = null;
    target.checkBtn = null;
  }
}
