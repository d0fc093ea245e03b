/*
 * Binds the tab layout of a BankBranchDialog from an inflated view and nulls it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.evdetec.finance.openaccount.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.evdetec.finance.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class BankBranchDialog_ViewBinding implements Unbinder {
  public BankBranchDialog target;

  public BankBranchDialog_ViewBinding(BankBranchDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BankBranchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
