/*
 * Finds the view with id recycler_view under the given root and assigns it, as a RecyclerView, to
 * BankCityFragment's mRecyclerView field. unbind() sets that field back to null.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class BankCityFragment_ViewBinding implements Unbinder {
  public BankCityFragment target;

  public BankCityFragment_ViewBinding(BankCityFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCityFragment target = this.target;
    // Because target is set to null just below, a second call to unbind() throws, so the binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
