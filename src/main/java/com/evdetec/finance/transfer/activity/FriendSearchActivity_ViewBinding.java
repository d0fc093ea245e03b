/*
 * Binds FriendSearchActivity's list, search field and cancel text to their views by id, and clears
 * them on unbind.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class FriendSearchActivity_ViewBinding implements Unbinder {
  public FriendSearchActivity target;

  /**
   * Each lookup is required and checked against its view class. A missing view or a wrong type
   * fails here, naming the field.
   */
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEt'", EditText.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'mCancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendSearchActivity target = this.target;
    // A second unbind finds target null and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchEt = null;
    target.mCancelTv = null;
  }
}
