/*
 * Binds WaitingPaymentActivity's list, refresh layout and empty view by id, and wires tv_invalid
 * to track a click and open InvalidOrderActivity. unbind clears those fields and detaches the
 * listener; a second call throws.
 */
package com.evdetec.finance.payment.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;

public class WaitingPaymentActivity_ViewBinding implements Unbinder {
  public WaitingPaymentActivity target;

  public View viewInvalid;

  public WaitingPaymentActivity_ViewBinding(final WaitingPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", AppEmptyView.class);
    // tv_invalid has no activity field. It is kept in viewInvalid only so unbind can remove its
    // listener, and a missing id throws at construction.
    view = Utils.findRequiredView(source, R.id.tv_invalid, "method 'clickInvalidOrder'");
    viewInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is tracked under the activity's current page id and name before the
        // invalid-orders screen opens.
        new ClickEventBuilder()
            .withPageId(target.eventCategory)
            .withPageName(target.eventName)
            .withElementId("221003")
            .withElementName("invalid_button")
            .track2();
        InvalidOrderActivity.start(target);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;

    viewInvalid.setOnClickListener(null);
    viewInvalid = null;
  }
}
