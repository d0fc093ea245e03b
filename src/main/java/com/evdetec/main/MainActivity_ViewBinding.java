package com.evdetec.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.NestRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * findRequiredViewAsType throws when either view is missing from the layout or has another
     * type.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", ViewPager2.class);
        target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", NestRadioGroup.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding works once. A second call throws because target was cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping these references lets the activity and its views be collected after unbinding.
        this.target = null;
        target.mainPager = null;
        target.mainTabs = null;
    }
}
