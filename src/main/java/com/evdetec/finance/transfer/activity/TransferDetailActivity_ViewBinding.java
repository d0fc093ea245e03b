/*
 * Binds the transfer detail screen's views into TransferDetailActivity. The constructor resolves
 * each id in the root view and assigns the typed view to the activity field that bindDetail later
 * fills. unbind sets those fields and the target to null, and may run only once. Every lookup is
 * required, so a layout that lacks a listed id, or holds a view of another type under it, fails at
 * construction with an IllegalStateException naming the field.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is what the guard in unbind tests.
     */
    public TransferDetailActivity target;

    public TransferDetailActivity_ViewBinding(TransferDetailActivity target, View source) {
        this.target = target;

        // The field types must agree with the activity's @BindView declarations, since each value
        // is assigned straight into them.
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", AppCompatTextView.class);
        target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_receiver_name, "field 'txtReceiverName'",
                AppCompatTextView.class);
        target.txtReceiverBank = Utils.findRequiredViewAsType(source, R.id.txt_receiver_bank, "field 'txtReceiverBank'",
                AppCompatTextView.class);
        target.txtReceiverAccount = Utils.findRequiredViewAsType(source, R.id.txt_receiver_account, "field 'txtReceiverAccount'",
                AppCompatTextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.labelTip = Utils.findRequiredViewAsType(source, R.id.label_tip, "field 'labelTip'", TextView.class);
        AppCompatTextView txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'",
                AppCompatTextView.class);

        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", AppCompatTextView.class);
        target.txtTransferId = Utils.findRequiredViewAsType(source, R.id.txt_transfer_id, "field 'txtTransferId'", AppCompatTextView.class);
        target.txtTransferTime = Utils.findRequiredViewAsType(source, R.id.txt_transfer_time, "field 'txtTransferTime'",
                AppCompatTextView.class);
        target.txtSubmitTime = Utils.findRequiredViewAsType(source, R.id.txt_submit_time, "field 'txtSubmitTime'",
                AppCompatTextView.class);
        AppCompatTextView labelNotes = Utils.findRequiredViewAsType(source, R.id.label_notes, "field 'labelNotes'",
                AppCompatTextView.class);

        target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", AppCompatTextView.class);
        target.layoutNotes = Utils.findRequiredViewAsType(source, R.id.layout_notes, "field 'layoutNotes'", ConstraintLayout.class);
        target.txtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txtService'", TextView.class);
        target.txtProcessTips = Utils.findRequiredViewAsType(source, R.id.txt_process_tips, "field 'txtProcessTips'", TextView.class);
        // btnShare is a plain View because bindDetail only toggles its visibility and click
        // listener, and View already offers both.
        target.btnShare = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    }

    @Override
    public void unbind() {
        TransferDetailActivity target = this.target;
        if (target == null) {
            // Throwing here makes a double unbind show up as an error instead of silently clearing
            // fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field the constructor set is set to null here, so the activity holds no views after
        // the binding is released.
        target.txtAmount = null;
        target.txtReceiverName = null;
        target.txtReceiverBank = null;
        target.txtReceiverAccount = null;
        target.txtStatus = null;
        target.labelTip = null;
        target.txtAccount = null;
        target.txtTransferId = null;
        target.txtTransferTime = null;
        target.txtSubmitTime = null;
        target.txtNotes = null;
        target.layoutNotes = null;
        target.txtService = null;
        target.txtProcessTips = null;
        target.btnShare = null;
    }
}
