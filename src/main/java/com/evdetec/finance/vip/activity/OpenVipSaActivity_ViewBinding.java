/*
 * Binds OpenVipSaActivity's four view fields to views found in the given source view, and clears
 * them on unbind, as a butterknife Unbinder; findRequiredViewAsType throws if an id is absent or
 * the view has another type.
 */
package com.evdetec.finance.vip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class OpenVipSaActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as cleared, so a second unbind throws
     * IllegalStateException.
     */
    public OpenVipSaActivity target;

    public OpenVipSaActivity_ViewBinding(OpenVipSaActivity target, View source) {
        this.target = target;

        target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'txtProtocol'", TextView.class);
        target.mConditionsCheck = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mConditionsCheck'", AppCompatCheckBox.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn'", TextView.class);
        target.mFQAGroup = Utils.findRequiredViewAsType(source, R.id.finance_faq_group_id, "field 'mFQAGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OpenVipSaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtProtocol = null;
        target.mConditionsCheck = null;
        target.btn = null;
        target.mFQAGroup = null;
    }
}
