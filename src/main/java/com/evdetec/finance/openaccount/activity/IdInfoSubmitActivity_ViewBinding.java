/*
 * Connects the annotated view fields of IdInfoSubmitActivity to views in a layout and later
 * releases them. The constructor looks up each id under the given root view, requires the view to
 * exist and have the expected type, and assigns it. unbind nulls the same fields, and it may run
 * only once per binding.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * There is one binding object per activity instance. Its constructor must run before any code
 * reads the view fields.
 */
public class IdInfoSubmitActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity until unbind, which sets this to null to mark the binding as cleared.
     */
    public IdInfoSubmitActivity target;

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or has a view of the
     * wrong type, makes construction fail. The description string names the field in that failure.
     */
    public IdInfoSubmitActivity_ViewBinding(IdInfoSubmitActivity target, View source)
    {
        this.target = target;

        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
        target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
        target.idInputLayout = Utils.findRequiredViewAsType(source, R.id.id_input_layout, "field 'idInputLayout'", TextInputLayout.class);
        target.birthplaceInputLayout = Utils.findRequiredViewAsType(source, R.id.birthplace_input_layout, "field 'birthplaceInputLayout'", TextInputLayout.class);
        target.editBirthplace = Utils.findRequiredViewAsType(source, R.id.edit_birthplace, "field 'editBirthplace'", EditText.class);
        target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressInputLayout'", TextInputLayout.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.villageInputLayout = Utils.findRequiredViewAsType(source, R.id.village_layout, "field 'villageInputLayout'", TextInputLayout.class);
        target.editVillage = Utils.findRequiredViewAsType(source, R.id.edit_village, "field 'editVillage'", EditText.class);
        target.districtInputLayout = Utils.findRequiredViewAsType(source, R.id.district_layout, "field 'districtInputLayout'", TextInputLayout.class);
        target.editDistrict = Utils.findRequiredViewAsType(source, R.id.edit_district, "field 'editDistrict'", EditText.class);
        target.cityInputLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityInputLayout'", TextInputLayout.class);
        target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", EditText.class);
        target.provinceInputLayout = Utils.findRequiredViewAsType(source, R.id.province_layout, "field 'provinceInputLayout'", TextInputLayout.class);
        target.editProvince = Utils.findRequiredViewAsType(source, R.id.edit_province, "field 'editProvince'", EditText.class);
        target.birthdayInputLayout = Utils.findRequiredViewAsType(source, R.id.birthday_input_layout, "field 'birthdayInputLayout'", TextInputLayout.class);
        target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", EditText.class);
        target.genderInputLayout = Utils.findRequiredViewAsType(source, R.id.gender_input_layout, "field 'genderInputLayout'", TextInputLayout.class);
        target.editGender = Utils.findRequiredViewAsType(source, R.id.edit_gender, "field 'editGender'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException instead of silently doing nothing.
     */
    @Override
    public void unbind()
    {
        IdInfoSubmitActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        // Every field set in the constructor is set back to null here. Activity code that touches
        // a view after unbind will then see null.
        target.editName = null;
        target.nameInputLayout = null;
        target.editId = null;
        target.idInputLayout = null;
        target.birthplaceInputLayout = null;
        target.editBirthplace = null;
        target.addressInputLayout = null;
        target.editAddress = null;
        target.villageInputLayout = null;
        target.editVillage = null;
        target.districtInputLayout = null;
        target.editDistrict = null;
        target.cityInputLayout = null;
        target.editCity = null;
        target.provinceInputLayout = null;
        target.editProvince = null;
        target.birthdayInputLayout = null;
        target.editBirthday = null;
        target.genderInputLayout = null;
        target.editGender = null;
        target.btnConfirm = null;
    }
}
