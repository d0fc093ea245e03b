/*
 * Finds the activity's tab layout and pager by id in the given view and assigns them, and unbind
 * sets them back to null.
 */
package com.evdetec.finance.experience.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.google.android.material.tabs.TabLayout;

public class ExpCouponListActivity_ViewBinding implements Unbinder {

  public ExpCouponListActivity target;

  public ExpCouponListActivity_ViewBinding(ExpCouponListActivity target, View source) {
    this.target = target;

    // If the view is absent or of another type, findRequiredViewAsType throws an error that names
    // the quoted field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ExpCouponListActivity target = this.target;
    // Calling unbind twice ends here, since target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
