/*
 * Fills the three view fields of ExpCouponListFragment from its root view and clears them on
 * unbind. For this reason, the fragment's own layout must contain views with all three ids.
 */
package com.evdetec.finance.experience.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

public class ExpCouponListFragment_ViewBinding implements Unbinder {
  public ExpCouponListFragment target;

  public ExpCouponListFragment_ViewBinding(ExpCouponListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    // This lookup covers only the link in the fragment layout. The copy inflated in getLoadingView
    // is never assigned to txtHistory and is wired only by bindHistoryLink.
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txtHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpCouponListFragment target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null. After that,
    // the fragment's view fields are also cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.txtHistory = null;
  }
}
