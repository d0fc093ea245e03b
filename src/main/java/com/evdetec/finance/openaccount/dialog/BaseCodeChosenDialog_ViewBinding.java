/*
 * Binds the recycler view of a BaseCodeChosenDialog from an inflated view and nulls it on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.evdetec.finance.openaccount.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class BaseCodeChosenDialog_ViewBinding implements Unbinder {
  public BaseCodeChosenDialog target;

  public BaseCodeChosenDialog_ViewBinding(BaseCodeChosenDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCodeChosenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
