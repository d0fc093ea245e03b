/*
 * Finds the view with id recycler_view under the given root and assigns it, as a RecyclerView, to
 * GenderDialog's mRecyclerView field. unbind() clears it again.
 */
package com.evdetec.finance.openaccount.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class GenderDialog_ViewBinding implements Unbinder {
  public GenderDialog target;

  public GenderDialog_ViewBinding(GenderDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenderDialog target = this.target;
    // Because target is set to null just below, a second unbind() call throws, so the binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
