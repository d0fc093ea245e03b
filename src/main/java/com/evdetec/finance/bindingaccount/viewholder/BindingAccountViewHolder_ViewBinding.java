/*
 * Binds the views of a BindingAccountViewHolder layout into the holder's fields and sends clicks
 * on the OTP button and the set-PIN view to the holder's single onClick method. The constructor
 * does every lookup at once, so each required id must exist in the source view. A missing id or a
 * view of the wrong type throws during construction. The two clickable views are also kept here,
 * so unbind can detach their listeners after clearing the holder's fields. unbind may run only
 * once per binding.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.common.view.ALTextView;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.finance.R;
import com.google.android.material.textfield.TextInputLayout;

public class BindingAccountViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public BindingAccountViewHolder target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    public View otpButtonView;
    public View setPinView;

    public BindingAccountViewHolder_ViewBinding(final BindingAccountViewHolder target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.binding_account_name_et, "field 'mName'", EditText.class);
        target.mKTPID = Utils.findRequiredViewAsType(source, R.id.binding_account_kpt_id_et, "field 'mKTPID'", EditText.class);
        target.mPhoneNo = Utils.findRequiredViewAsType(source, R.id.binding_account_phoneno_et, "field 'mPhoneNo'", EditText.class);
        target.mOTP = Utils.findRequiredViewAsType(source, R.id.binding_account_otp_et, "field 'mOTP'", EditText.class);
        // The view is looked up once and then used both for the typed field and for the listener.
        // castView checks that same instance, so anything other than a CountdownTextView at this
        // id throws.
        view = Utils.findRequiredView(source, R.id.binding_account_otp_btn_id, "field 'mOTPButton' and method 'onClick'");
        target.mOTPButton = Utils.castView(view, R.id.binding_account_otp_btn_id, "field 'mOTPButton'", CountdownTextView.class);
        otpButtonView = view;
        // Both listeners call the same target.onClick, so the holder tells the OTP button and the
        // set-PIN view apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_binding_account_setpin_id, "field 'mSetPin' and method 'onClick'");
        target.mSetPin = Utils.castView(view, R.id.deposit_binding_account_setpin_id, "field 'mSetPin'", TextView.class);
        setPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNameInputLayout = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_name_input_group, "field 'mNameInputLayout'", TextInputLayout.class);
        target.mKTPInputLayout = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_ktp_input_group, "field 'mKTPInputLayout'", TextInputLayout.class);
        target.mOTPInputLayout = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_otp_input_group, "field 'mOTPInputLayout'", TextInputLayout.class);
        target.mBindingVoucherImageView = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_voucher_img, "field 'mBindingVoucherImageView'", ImageView.class);
        target.mBindingVoucherView = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_voucher, "field 'mBindingVoucherView'", TextView.class);
        target.mNoAccountView = Utils.findRequiredViewAsType(source, R.id.finance_i_have_no_account, "field 'mNoAccountView'", ALTextView.class);
        target.openTipTxt = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'openTipTxt'", ALTextView.class);
    }

    @Override
    public void unbind() {
        BindingAccountViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding is marked as spent while the remaining steps
        // run.
        this.target = null;

        target.mName = null;
        target.mKTPID = null;
        target.mPhoneNo = null;
        target.mOTP = null;
        target.mOTPButton = null;
        target.mSetPin = null;
        target.mNameInputLayout = null;
        target.mKTPInputLayout = null;
        target.mOTPInputLayout = null;
        target.mBindingVoucherImageView = null;
        target.mBindingVoucherView = null;
        target.mNoAccountView = null;
        target.openTipTxt = null;

        // Listeners are removed through the views kept in this object, since the holder's matching
        // fields are already null at this point.
        otpButtonView.setOnClickListener(null);
        otpButtonView = null;
        setPinView.setOnClickListener(null);
        setPinView = null;
    }
}
