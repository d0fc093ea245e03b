/*
 * ButterKnife binding that wires PayConfirmDialog's nine view fields to views in its inflated
 * layout and clears them again. The constructor needs the layout to exist already. unbind may run
 * only once, and after it the dialog's view fields are null, so any later access to them fails.
 */
package com.evdetec.finance.qrcode.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class PayConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog only while bound; null marks the binding as released.
     */
    public PayConfirmDialog target;

    @UiThread
    public PayConfirmDialog_ViewBinding(PayConfirmDialog target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing from the layout and names the field in its
        // message. A layout change that drops a view therefore fails at bind time, not later
        // through a null field.
        target.accountLayout = Utils.findRequiredView(source, R.id.account_layout, "field 'accountLayout'");
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'txtAccount'", TextView.class);
        target.txtBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'txtBalance'", TextView.class);
        target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'txtName'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'txtAddress'", TextView.class);
        target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'txtTotalAmount'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'txtAmount'", TextView.class);
        target.txtTips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'txtTips'", TextView.class);
    }

    @Override
    public void unbind() {
        final PayConfirmDialog target = this.target;
        // A second unbind call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountLayout = null;
        target.txtAccount = null;
        target.txtBalance = null;
        target.btnConfirm = null;
        target.txtName = null;
        target.txtAddress = null;
        target.txtTotalAmount = null;
        target.txtAmount = null;
        target.txtTips = null;
    }
}
