/*
 * Connects the eight view fields of TransferConfirmDialog to views in its layout and releases them
 * again. The constructor looks up each id in the given root view, using the typed lookup for the
 * TextView fields and the untyped one for confirmBtn and lineNotes, which are plain View. unbind
 * drops its own target reference and then sets the same eight fields to null.
 */
package com.evdetec.finance.transfer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferConfirmDialog_ViewBinding implements Unbinder {
    public TransferConfirmDialog target;

    public TransferConfirmDialog_ViewBinding(TransferConfirmDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout; the quoted field name
        // is used in that error message.
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.txtTransInfo = Utils.findRequiredViewAsType(source, R.id.txt_trans_to, "field 'txtTransInfo'", TextView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", TextView.class);
        target.confirmBtn = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
        target.arriveTip = Utils.findRequiredViewAsType(source, R.id.label_arrive_tip, "field 'arriveTip'", TextView.class);
        target.labelNotes = Utils.findRequiredViewAsType(source, R.id.label_notes, "field 'labelNotes'", TextView.class);
        target.lineNotes = Utils.findRequiredView(source, R.id.notes_line, "field 'lineNotes'");
    }

    @Override
    public void unbind() {
        TransferConfirmDialog target = this.target;
        // unbind may run only once per binding; a repeat call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAmount = null;
        target.txtTransInfo = null;
        target.txtAccount = null;
        target.txtNotes = null;
        target.confirmBtn = null;
        target.arriveTip = null;
        target.labelNotes = null;
        target.lineNotes = null;
    }
}
