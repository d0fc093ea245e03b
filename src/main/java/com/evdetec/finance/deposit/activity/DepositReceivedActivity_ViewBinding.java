/*
 * Binds the views of a deposit-received screen to a DepositReceivedActivity and later releases
 * them. The constructor looks up each id under the source view and writes the typed view into the
 * matching activity field. unbind then nulls the same eighteen fields and clears target, so it
 * works only once per binding. A missing id or a view of the wrong class stops the constructor at
 * the first lookup that fails.
 */
package com.evdetec.finance.deposit.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.evdetec.finance.R;


public class DepositReceivedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  public DepositReceivedActivity target;

  /**
   * source is the root searched for each id; lookups run in order, so when one throws, the fields
   * assigned before it stay set.
   */
  public DepositReceivedActivity_ViewBinding(DepositReceivedActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears only in the error thrown when the id is absent
    // or the view is not an AppCompatTextView.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", AppCompatTextView.class);
    // Looked up only so that a missing view fails the binding.
    AppCompatTextView txtReceiverInfo = Utils.findRequiredViewAsType(source, R.id.txt_receiver_info, "field 'txtReceiverInfo'", AppCompatTextView.class);
    target.txtPrincipal = Utils.findRequiredViewAsType(source, R.id.txt_principal, "field 'txtPrincipal'", AppCompatTextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", AppCompatTextView.class);
    target.txtAmountReceived = Utils.findRequiredViewAsType(source, R.id.txt_amount_received, "field 'txtAmountReceived'", AppCompatTextView.class);
    // Requested as a plain TextView, so any TextView subclass in the layout satisfies it; txtTips
    // below is the same.
    target.labelAmountReceived = Utils.findRequiredViewAsType(source, R.id.label_amount_received, "field 'labelAmountReceived'", TextView.class);
    target.txtReceiverAccount = Utils.findRequiredViewAsType(source, R.id.txt_receiver_account, "field 'txtReceiverAccount'", AppCompatTextView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.btnTips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'btnTips'", AppCompatImageView.class);
    target.btnExpandable = Utils.findRequiredViewAsType(source, R.id.btn_expandable, "field 'btnExpandable'", AppCompatImageView.class);
    target.txtTransferId = Utils.findRequiredViewAsType(source, R.id.txt_transfer_id, "field 'txtTransferId'", AppCompatTextView.class);
    target.txtTransferAccount = Utils.findRequiredViewAsType(source, R.id.txt_transfer_account, "field 'txtTransferAccount'", AppCompatTextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", AppCompatTextView.class);
    target.txtTenor = Utils.findRequiredViewAsType(source, R.id.txt_tenor, "field 'txtTenor'", AppCompatTextView.class);
    target.txtRollover = Utils.findRequiredViewAsType(source, R.id.txt_rollover, "field 'txtRollover'", AppCompatTextView.class);
    target.txtTransferTime = Utils.findRequiredViewAsType(source, R.id.txt_transfer_time, "field 'txtTransferTime'", AppCompatTextView.class);
    target.txtMaturityTime = Utils.findRequiredViewAsType(source, R.id.txt_maturity_time, "field 'txtMaturityTime'", AppCompatTextView.class);
    target.layoutExpandable = Utils.findRequiredViewAsType(source, R.id.layout_expandable, "field 'layoutExpandable'", ConstraintLayout.class);
    // The id and the field name differ: btn_check fills checkBtn, so renaming either side means
    // editing this line.
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'checkBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so target can be cleared first while the fields are still nulled through
    // the copy.
    DepositReceivedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here; the local txtReceiverInfo was never stored,
    // so it has nothing to clear.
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
