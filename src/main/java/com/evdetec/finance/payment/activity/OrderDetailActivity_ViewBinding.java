/*
 * Looks up the recycler and the pay button by id and stores them on OrderDetailActivity. Each
 * lookup fails if the id is missing or the type is wrong. unbind clears both fields and releases
 * the activity.
 */
package com.evdetec.finance.payment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  public OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay, "field 'mPayText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPayText = null;
  }
}
