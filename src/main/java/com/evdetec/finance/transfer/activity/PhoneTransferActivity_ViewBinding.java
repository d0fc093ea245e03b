/*
 * Binds the transfer screen's six views by id from a source view into the activity's fields, and
 * clears those fields on unbind. The findRequiredView calls fail when an id is missing from the
 * layout and name the quoted field in the error.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;

public class PhoneTransferActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it.
   */
  public PhoneTransferActivity target;

  public PhoneTransferActivity_ViewBinding(PhoneTransferActivity target, View source) {
    this.target = target;

    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'editPhone'", AutoCompleteTextView.class);
    target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", AmountInputView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_error_no, "field 'errorText'", TextView.class);
    target.contactsBtn = Utils.findRequiredView(source, R.id.btn_contacts, "field 'contactsBtn'");
  }

  @Override
  public void unbind() {
    PhoneTransferActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNote = null;
    target.editPhone = null;
    target.btnConfirm = null;
    target.editAmount = null;
    target.errorText = null;
    target.contactsBtn = null;
  }
}
