/*
 * Butter Knife binding for SignatureActivity: the constructor finds the back, confirm and clear
 * views and the signature pad in the source view and assigns them to the activity's fields,
 * checking that the pad is a SignaturePad. Each lookup throws if the view is missing. unbind nulls
 * all four fields and throws if called a second time.
 */
package com.cyvotix.business.signature.activity;

import android.view.View;

import butterknife.Unbinder;

import com.cyvotix.business.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import butterknife.internal.Utils;

public class SignatureActivity_ViewBinding implements Unbinder {

    public SignatureActivity target;

    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack'");
        target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
        target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnConfirm = null;
        target.btnClear = null;
        target.signaturePad = null;
    }
}
