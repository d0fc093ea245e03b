/*
 * Finds the activity's record list and refresh layout by id in the given view, and unbind sets
 * both back to null.
 */
package com.evdetec.finance.experience.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

public class ExpCouponRecordActivity_ViewBinding implements Unbinder {
  public ExpCouponRecordActivity target;

  public ExpCouponRecordActivity_ViewBinding(ExpCouponRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if the id is missing or the view is not
    // the expected type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpCouponRecordActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
