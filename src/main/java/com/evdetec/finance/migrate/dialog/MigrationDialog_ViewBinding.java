/*
 * Connects MigrationDialog to its layout by looking up seven views by ID in the given root and
 * assigning them to the dialog's public fields, then clears them in unbind. The required-view
 * lookups throw if an ID is missing from the layout, so the dialog never runs with a null bound
 * view.
 */
package com.evdetec.finance.migrate.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class MigrationDialog_ViewBinding implements Unbinder {
  public MigrationDialog target;

  /**
   * The target is kept so that unbind can later null the same fields it set here.
   */
  public MigrationDialog_ViewBinding(MigrationDialog target, View source) {
    this.target = target;

    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.tv_transfer_from, "field 'txtFrom'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.tv_transfer_to, "field 'txtTo'", TextView.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", AmountInputView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'txtAll'", TextView.class);
    // The confirm button is looked up without a type check because the field is declared only as
    // View.
    target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.txtAmountError = Utils.findRequiredViewAsType(source, R.id.txt_amount_error, "field 'txtAmountError'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationDialog target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFrom = null;
    target.txtTo = null;
    target.editAmount = null;
    target.txtAll = null;
    target.btnConfirm = null;
    target.txtAmountError = null;
    target.txtBalance = null;
  }
}
