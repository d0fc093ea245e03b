/*
 * ButterKnife binding that finds the required tab_layout view in the source view and stores it in
 * the dialog's tabLayout field; unbind clears that field and works once, as a second call throws
 * IllegalStateException.
 */
package com.evdetec.common.widget.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.common.R;
import com.google.android.material.tabs.TabLayout;

public class CalendarPickerDialog_ViewBinding implements Unbinder {
  public CalendarPickerDialog target;

  public CalendarPickerDialog_ViewBinding(CalendarPickerDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CalendarPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
