/*
 * Binds the six views of OpenAccountResultStep2Fragment, including the TextInputLayout that opens
 * the area picker. The constructor finds each id in the source view, checks its type and stores it
 * in the matching field, failing if any view is missing. unbind nulls every field and the target,
 * and throws IllegalStateException if the bindings are already cleared. The fragment's config
 * listener checks mTvSubtitle for null because these fields are null after unbind.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.google.android.material.textfield.TextInputLayout;

public class OpenAccountResultStep2Fragment_ViewBinding implements Unbinder {
  public OpenAccountResultStep2Fragment target;

  public OpenAccountResultStep2Fragment_ViewBinding(OpenAccountResultStep2Fragment target,
      View source) {
    this.target = target;

    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.city_input_layout, "field 'mCityLayout'", TextInputLayout.class);
    target.mEditCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'mEditCity'", EditText.class);
    target.mEditNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'mEditNumber'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenAccountResultStep2Fragment target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubtitle = null;
    target.mEditAddress = null;
    target.mCityLayout = null;
    target.mEditCity = null;
    target.mEditNumber = null;
    target.mTvConfirm = null;
  }
}
