/*
 * Finds OpenAccountSuccessDialog's three views in the source view and stores them in its fields,
 * throwing if one is absent or has another type; unbind sets them back to null.
 */
package com.evdetec.finance.vip.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class OpenAccountSuccessDialog_ViewBinding implements Unbinder {
    public OpenAccountSuccessDialog target;

    public OpenAccountSuccessDialog_ViewBinding(OpenAccountSuccessDialog target, View source) {
        this.target = target;

        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'txtAccount'", TextView.class);
        target.txtTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'txtTips'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding can be unbound only once.
        OpenAccountSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.txtAccount = null;
        target.txtTips = null;
        target.btnConfirm = null;
    }
}
