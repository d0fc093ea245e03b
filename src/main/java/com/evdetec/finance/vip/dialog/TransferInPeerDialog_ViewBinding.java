/*
 * Butterknife Unbinder for TransferInPeerDialog: the constructor finds four text views and the
 * confirm view in the source view, throwing if one is absent or has the wrong type, and unbind
 * clears them.
 */
package com.evdetec.finance.vip.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferInPeerDialog_ViewBinding implements Unbinder {
    public TransferInPeerDialog target;

    public TransferInPeerDialog_ViewBinding(TransferInPeerDialog target, View source) {
        this.target = target;

        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
        target.txtIncome = Utils.findRequiredViewAsType(source, R.id.txt_income, "field 'txtIncome'", TextView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.confirmBtn = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail with
        // IllegalStateException instead of clearing the fields twice.
        TransferInPeerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.txtAmount = null;
        target.txtRate = null;
        target.txtIncome = null;
        target.txtAccount = null;
        target.confirmBtn = null;
    }
}
