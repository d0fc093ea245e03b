/*
 * Binds TransferRecordActivity's refresh layout and RecyclerView from the source view;
 * findRequiredViewAsType fails if either id is missing or either view has a different type. unbind
 * is single-use: it reads and clears the target, throws IllegalStateException when the bindings
 * are already cleared, and then nulls both fields.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

public class TransferRecordActivity_ViewBinding implements Unbinder {
  public TransferRecordActivity target;

  public TransferRecordActivity_ViewBinding(TransferRecordActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
