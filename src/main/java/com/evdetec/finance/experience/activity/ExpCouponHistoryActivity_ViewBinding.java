/*
 * Finds the tab layout and the pager by id in the given view and stores them in the activity's
 * fields; unbind sets them back to null.
 */
package com.evdetec.finance.experience.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.google.android.material.tabs.TabLayout;

public class ExpCouponHistoryActivity_ViewBinding implements Unbinder {

  public ExpCouponHistoryActivity target;

  public ExpCouponHistoryActivity_ViewBinding(ExpCouponHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // text goes into that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ExpCouponHistoryActivity target = this.target;
    // A second unbind fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
