/*
 * Finds the five views of KtpVerifyActivity in the inflated layout and stores them in its fields;
 * unbind nulls them again and may run only once.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.personal.R;
import com.google.android.material.textfield.TextInputLayout;

public class KtpVerifyActivity_ViewBinding implements Unbinder {
    public KtpVerifyActivity target;

    public KtpVerifyActivity_ViewBinding(KtpVerifyActivity target, View source) {
        this.target = target;

        target.mNameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'mNameInputLayout'", TextInputLayout.class);
        target.mKTPInputLayout = Utils.findRequiredViewAsType(source, R.id.input_ktp, "field 'mKTPInputLayout'", TextInputLayout.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditKtp = Utils.findRequiredViewAsType(source, R.id.edit_ktp, "field 'mEditKtp'", EditText.class);
        // The confirm button is stored as a plain View with no listener, since the activity
        // attaches its own.
        target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    }

    @Override
    public void unbind() {
        KtpVerifyActivity target = this.target;
        // A second unbind throws rather than clearing already-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNameInputLayout = null;
        target.mKTPInputLayout = null;
        target.mEditName = null;
        target.mEditKtp = null;
        target.btnConfirm = null;
    }
}
