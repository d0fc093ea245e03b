/*
 * Connects CompletePersonalActivity to its layout: each input field and its TextInputLayout, the
 * signature preview, its prompt text and delete icon, and the confirm button are looked up by ID
 * in the given root and assigned to the activity's public fields. The required-view lookups throw
 * if an ID is missing or a view has another type, so the activity never starts with a null or
 * wrongly typed bound field. unknownCheckBox and dividerView are not handled here, because the
 * activity creates those views in code. unbind reverses the binding by nulling every field it set
 * and refuses to run twice.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.finance.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class CompletePersonalActivity_ViewBinding implements Unbinder {
  public CompletePersonalActivity target;

  /**
   * The target is stored so unbind can reach the same activity later, and every assignment below
   * runs once, in field order, during construction.
   */
  public CompletePersonalActivity_ViewBinding(CompletePersonalActivity target, View source) {
    this.target = target;

    // Each typed lookup checks the view against the given class, so a layout change that swaps,
    // for example, an EditText for another widget fails here instead of later in the activity.
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.maritalInputLayout = Utils.findRequiredViewAsType(source, R.id.marital_input_layout, "field 'maritalInputLayout'", TextInputLayout.class);
    target.editMarital = Utils.findRequiredViewAsType(source, R.id.edit_marital, "field 'editMarital'", EditText.class);
    target.workInputLayout = Utils.findRequiredViewAsType(source, R.id.work_input_layout, "field 'workInputLayout'", TextInputLayout.class);
    target.editWork = Utils.findRequiredViewAsType(source, R.id.edit_work, "field 'editWork'", EditText.class);
    target.incomeInputLayout = Utils.findRequiredViewAsType(source, R.id.income_input_layout, "field 'incomeInputLayout'", TextInputLayout.class);
    target.editIncome = Utils.findRequiredViewAsType(source, R.id.edit_income, "field 'editIncome'", EditText.class);
    target.idrInputLayout = Utils.findRequiredViewAsType(source, R.id.idr_input_layout, "field 'idrInputLayout'", TextInputLayout.class);
    target.editIdr = Utils.findRequiredViewAsType(source, R.id.edit_idr, "field 'editIdr'", EditText.class);
    target.purposeInputLayout = Utils.findRequiredViewAsType(source, R.id.purpose_input_layout, "field 'purposeInputLayout'", TextInputLayout.class);
    target.editPurpose = Utils.findRequiredViewAsType(source, R.id.edit_purpose, "field 'editPurpose'", EditText.class);
    target.viewSignature = Utils.findRequiredViewAsType(source, R.id.view_signature, "field 'viewSignature'", ImageView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_area, "field 'tvSignature'", TextView.class);
    target.ivSignatureDelete = Utils.findRequiredViewAsType(source, R.id.iv_signature_delete, "field 'ivSignatureDelete'", ImageView.class);
    // The confirm button is fetched without a type check because the field is declared only as
    // View.
    target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind() {
    CompletePersonalActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; the views the activity creates in code
    // keep their references.
    target.nameInputLayout = null;
    target.editName = null;
    target.maritalInputLayout = null;
    target.editMarital = null;
    target.workInputLayout = null;
    target.editWork = null;
    target.incomeInputLayout = null;
    target.editIncome = null;
    target.idrInputLayout = null;
    target.editIdr = null;
    target.purposeInputLayout = null;
    target.editPurpose = null;
    target.viewSignature = null;
    target.tvSignature = null;
    target.ivSignatureDelete = null;
    target.btnConfirm = null;
  }
}
