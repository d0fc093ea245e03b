/*
 * Fills and clears the two view fields of ExpCouponHistoryFragment. The constructor looks up the
 * recycler and refresh views in the given root view, and unbind sets them back to null.
 */
package com.evdetec.finance.experience.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

public class ExpCouponHistoryFragment_ViewBinding implements Unbinder {
  public ExpCouponHistoryFragment target;

  public ExpCouponHistoryFragment_ViewBinding(ExpCouponHistoryFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted field name appears in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpCouponHistoryFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
