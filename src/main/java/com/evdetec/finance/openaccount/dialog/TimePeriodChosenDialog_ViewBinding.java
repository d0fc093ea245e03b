/*
 * Finds the view with id tab_layout under the given root and assigns it, as a TabLayout, to the
 * dialog's tabLayout field. unbind() sets that field back to null.
 */
package com.evdetec.finance.openaccount.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.google.android.material.tabs.TabLayout;

public class TimePeriodChosenDialog_ViewBinding implements Unbinder {
  public TimePeriodChosenDialog target;

  public TimePeriodChosenDialog_ViewBinding(TimePeriodChosenDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TimePeriodChosenDialog target = this.target;
    // Because target is set to null just below, a second call to unbind() throws, so the binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
