/*
 * Connects TransferShareActivity's view fields to the views under the given root by id, and clears
 * them again in unbind. findRequiredViewAsType throws an exception naming the field when an id is
 * absent or the view has another type. The layout must therefore contain all ten views with these
 * ids and types.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferShareActivity_ViewBinding implements Unbinder {
  public TransferShareActivity target;

  public TransferShareActivity_ViewBinding(TransferShareActivity target, View source) {
    this.target = target;

    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTxt'", TextView.class);
    target.receiverNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'receiverNameTxt'", TextView.class);
    target.receiverAccountTxt = Utils.findRequiredViewAsType(source, R.id.tv_receive_account, "field 'receiverAccountTxt'", TextView.class);
    target.receiveBankTxt = Utils.findRequiredViewAsType(source, R.id.tv_receive_bank, "field 'receiveBankTxt'", TextView.class);
    target.sendNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'sendNameTxt'", TextView.class);
    target.sendAccountTxt = Utils.findRequiredViewAsType(source, R.id.tv_sender_account, "field 'sendAccountTxt'", TextView.class);
    target.referenceTxt = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'referenceTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTxt'", TextView.class);
    target.shareRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_reyclcer, "field 'shareRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TransferShareActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws IllegalStateException
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that touches them
    // afterwards gets null.
    target.amountTxt = null;
    target.receiverNameTxt = null;
    target.receiverAccountTxt = null;
    target.receiveBankTxt = null;
    target.sendNameTxt = null;
    target.sendAccountTxt = null;
    target.referenceTxt = null;
    target.timeTxt = null;
    target.shareRecyclerView = null;
    target.mScrollView = null;
  }
}
