/*
 * Binds DistrictFragment's recycler view and clears it again. The constructor finds
 * R.id.recycler_view in the source view and assigns it, failing if the view is absent or not a
 * RecyclerView. unbind nulls the field and throws IllegalStateException on a second call.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class DistrictFragment_ViewBinding implements Unbinder {
  public DistrictFragment target;

  public DistrictFragment_ViewBinding(DistrictFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DistrictFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
