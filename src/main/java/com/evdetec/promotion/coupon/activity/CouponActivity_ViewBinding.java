/*
 * Looks up CouponActivity's tab strip and view pager in the inflated layout and stores them in the
 * activity's fields; unbind clears them and throws if called a second time.
 */
package com.evdetec.promotion.coupon.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.promotion.R;
import com.google.android.material.tabs.TabLayout;

public final class CouponActivity_ViewBinding implements Unbinder {
    public CouponActivity target;

    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // Because this.target is cleared right after, any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mPager = null;
    }
}
