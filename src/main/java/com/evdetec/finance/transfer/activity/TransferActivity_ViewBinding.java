/*
 * Wires the transfer form's views into a TransferActivity. The constructor looks up each view by
 * resource id in the given root and stores it in the matching field of the target. unbind later
 * sets those same fields to null. Construction needs a root that already contains every listed id,
 * and unbind may run only once per instance.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.google.android.material.textfield.TextInputLayout;

public class TransferActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the activity so unbind knows which fields to clear. It becomes null after unbind, and
     * that is how a second call is detected.
     */
    public TransferActivity target;

    public TransferActivity_ViewBinding(TransferActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the quoted field when the id is
        // not in source. This view and confirmBtn are kept as plain View, so their type is not
        // checked.
        target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
        // The AsType lookups also fail with an IllegalStateException when the found view is not of
        // the given class. Each class here must therefore match both the layout and the field's
        // declared type.
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
        target.bankInputLayout = Utils.findRequiredViewAsType(source, R.id.bank_input_layout, "field 'bankInputLayout'",
                TextInputLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_receiver_name, "field 'editName'", CleanableEditText.class);
        target.receiverInput = Utils.findRequiredViewAsType(source, R.id.receiver_input_layout, "field 'receiverInput'",
                TextInputLayout.class);
        target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input_layout, "field 'accountInput'",
                TextInputLayout.class);
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", CleanableEditText.class);
        target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", ViewGroup.class);
        target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", AmountInputView.class);
        target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", CleanableEditText.class);
        target.confirmBtn = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
        target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
        target.mTransferFee = Utils.findRequiredViewAsType(source, R.id.transfer_fee, "field 'mTransferFee'", TextView.class);
        target.txtAmountError = Utils.findRequiredViewAsType(source, R.id.txt_amount_error, "field 'txtAmountError'", TextView.class);
        target.securityTips = Utils.findRequiredViewAsType(source, R.id.txt_security_tips, "field 'securityTips'", TextView.class);
        target.mIvContactPerson = Utils.findRequiredViewAsType(source, R.id.icon_contact_person, "field 'mIvContactPerson'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        TransferActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder is cleared before the fields, so a second call hits the null check above and
        // throws instead of running again.
        this.target = null;

        // Dropping every view reference leaves the activity object holding no views. The fields
        // can be used only between construction of this binding and this call.
        target.headerLayout = null;
        target.txtAccount = null;
        target.editBank = null;
        target.bankInputLayout = null;
        target.editName = null;
        target.receiverInput = null;
        target.accountInput = null;
        target.editAccount = null;
        target.amountLayout = null;
        target.editAmount = null;
        target.editNote = null;
        target.confirmBtn = null;
        target.txtBalance = null;
        target.mTransferFee = null;
        target.txtAmountError = null;
        target.securityTips = null;
        target.mIvContactPerson = null;
    }
}
