/*
 * Binds FriendChosenActivity's four view fields to their views by id, and clears them again on
 * unbind.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class FriendChosenActivity_ViewBinding implements Unbinder {
  public FriendChosenActivity target;

  /**
   * Each lookup is required. A view missing from the layout makes the lookup fail, with the field
   * name given in the message.
   */
  public FriendChosenActivity_ViewBinding(FriendChosenActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredView(source, R.id.search_area, "field 'mSearchView'");
    target.mAddGroup = Utils.findRequiredViewAsType(source, R.id.add_group, "field 'mAddGroup'", Group.class);
    target.mAddContactsView = Utils.findRequiredView(source, R.id.add_area, "field 'mAddContactsView'");
  }

  @Override
  public void unbind() {
    FriendChosenActivity target = this.target;
    // unbind works only once. A second call finds target null and throws, instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views from the layout.
    target.mRecyclerView = null;
    target.mSearchView = null;
    target.mAddGroup = null;
    target.mAddContactsView = null;
  }
}
