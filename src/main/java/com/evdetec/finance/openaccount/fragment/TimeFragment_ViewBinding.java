/*
 * Binds the time list's recycler view by id and clears it again on unbind. The lookup is required,
 * so the layout must contain a RecyclerView with that id, and unbind can run once.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TimeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind and used as the guard against a repeat call.
   */
  public TimeFragment target;

  public TimeFragment_ViewBinding(TimeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
