/*
 * Connects the nine view fields of TransferBncConfirmDialog to views in its layout and releases
 * them again. The constructor looks up each id in the given root view, using the typed lookup for
 * the TextView fields and the untyped one for confirmBtn and txtNotesLine, which are plain View.
 * unbind drops its own target reference and then sets the same nine fields to null.
 */
package com.evdetec.finance.transfer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferBncConfirmDialog_ViewBinding implements Unbinder {
    public TransferBncConfirmDialog target;

    public TransferBncConfirmDialog_ViewBinding(TransferBncConfirmDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout; the quoted field name
        // is used in that error message.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'txtName'", TextView.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'txtNumber'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.txtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtAccountBalance'", TextView.class);
        target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", TextView.class);
        target.txtNotesLine = Utils.findRequiredView(source, R.id.trans_to_line3, "field 'txtNotesLine'");
        target.confirmBtn = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
        target.labelNotes = Utils.findRequiredViewAsType(source, R.id.label_notes, "field 'labelNotes'", TextView.class);
    }

    @Override
    public void unbind() {
        TransferBncConfirmDialog target = this.target;
        // unbind may run only once per binding; a repeat call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later call fails at the check above.
        this.target = null;

        target.txtName = null;
        target.txtNumber = null;
        target.txtAmount = null;
        target.txtAccount = null;
        target.txtAccountBalance = null;
        target.txtNotes = null;
        target.txtNotesLine = null;
        target.confirmBtn = null;
        target.labelNotes = null;
    }
}
