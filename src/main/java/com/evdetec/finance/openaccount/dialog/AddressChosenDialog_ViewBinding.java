/*
 * Binds the tab layout and tip text of an AddressChosenDialog from an inflated view, and clears
 * them on unbind. Butter Knife's findRequiredViewAsType throws when a view with the id is missing
 * or has another type.
 */
package com.evdetec.finance.openaccount.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.finance.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class AddressChosenDialog_ViewBinding implements Unbinder {
  public AddressChosenDialog target;

  public AddressChosenDialog_ViewBinding(AddressChosenDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressChosenDialog target = this.target;
    // A second unbind call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tipTxt = null;
  }
}
