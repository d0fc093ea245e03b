/*
 * Finds the view with id recycler_view under the given root and assigns it, as a RecyclerView, to
 * the dialog's mRecyclerView field. unbind() later clears that field.
 */
package com.evdetec.finance.openaccount.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class ChosenDialog_ViewBinding implements Unbinder {
  public ChosenDialog target;

  public ChosenDialog_ViewBinding(ChosenDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChosenDialog target = this.target;
    // Because target is set to null here, calling unbind() a second time throws, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
