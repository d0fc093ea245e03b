/*
 * Binds TransferHomeActivity's recent-beneficiary RecyclerView from the source view;
 * findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView. unbind can
 * run only once: it throws IllegalStateException when the bindings are already cleared and
 * otherwise nulls the field.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferHomeActivity_ViewBinding implements Unbinder {
  public TransferHomeActivity target;

  public TransferHomeActivity_ViewBinding(TransferHomeActivity target, View source) {
    this.target = target;

    target.mTransferRecord = Utils.findRequiredViewAsType(source, R.id.rv_transfer_record, "field 'mTransferRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransferRecord = null;
  }
}
