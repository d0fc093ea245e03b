/*
 * Binds TimeDepositActivity's list and refresh layout by id and releases them in unbind, which
 * throws if the binding was already cleared.
 */
package com.evdetec.finance.deposit.activity;

import butterknife.internal.Utils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;


public class TimeDepositActivity_ViewBinding implements Unbinder {
  public TimeDepositActivity target;

  public TimeDepositActivity_ViewBinding(TimeDepositActivity target, View source) {
    this.target = target;

    // A missing or differently typed view throws here instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.finance_time_deposit_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finance_refresh_layout, "field 'mAppSmartRefreshLayout'", AppSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled, so the activity no longer refers to these views after unbinding.
    target.mRecyclerView = null;
    target.mAppSmartRefreshLayout = null;
  }
}
