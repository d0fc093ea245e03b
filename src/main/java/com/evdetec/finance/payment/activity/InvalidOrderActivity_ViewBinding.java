/*
 * Looks up the recycler and refresh layout in the source view and stores them on
 * InvalidOrderActivity. Each lookup fails at once if the id is missing or the type does not match.
 * unbind clears both fields and releases the activity.
 */
package com.evdetec.finance.payment.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class InvalidOrderActivity_ViewBinding implements Unbinder {
  public InvalidOrderActivity target;

  public InvalidOrderActivity_ViewBinding(InvalidOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvalidOrderActivity target = this.target;
    // Makes a second unbind fail instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
