/*
 * Looks up the tab layout and ViewPager2 for the add-fund activity and assigns them to its fields.
 * unbind nulls both fields and throws IllegalStateException if it is called a second time.
 */
package com.evdetec.finance.vip.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.google.android.material.tabs.TabLayout;

public class NeoNowTransferInActivity_ViewBinding implements Unbinder {

    public NeoNowTransferInActivity target;

    public NeoNowTransferInActivity_ViewBinding(NeoNowTransferInActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or if the view found is not the
        // expected type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        NeoNowTransferInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mPager = null;
    }
}
