/*
 * Binds OTPVerificationViewHolder's views and adds its two debounced click actions. The countdown
 * view shows a loading dialog and requests a new code for confirmInfo's phone number. The verify
 * view stores the trimmed entered code into confirmInfo, then sends phone number, code and PIN to
 * presenter.resetPin. unbind clears the fields and listeners, and it can run only once.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.finance.R;
import com.google.android.material.textfield.TextInputLayout;


public class OTPVerificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public OTPVerificationViewHolder target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    public View countdownView;
    public View verifyView;

    public OTPVerificationViewHolder_ViewBinding(final OTPVerificationViewHolder target, View source) {
        this.target = target;

        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        // findRequiredView throws if the id is missing from the layout; the text argument is used
        // only in that error message.
        countdownView = Utils.findRequiredView(source, R.id.verify_countdown, "field 'mCountdownTv' and method 'getVerifyCode'");
        target.mCountdownTv = Utils.castView(countdownView, R.id.verify_countdown, "field 'mCountdownTv'", CountdownTextView.class);
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // limiting repeat requests.
        countdownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // request a new OTP for the bound phone number
                AppUtils.showLoadingDialog();
                // Uses confirmInfo assigned in the holder's start; a click before start would find
                // it null.
                target.presenter.requestOtp(target.confirmInfo.getPhoneNumber());
            }
        });
        target.mVerifyInputlayout = Utils.findRequiredViewAsType(source, R.id.verify_inputlayout, "field 'mVerifyInputlayout'", TextInputLayout.class);
        target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'mVerifyEt'", CleanableEditText.class);
        verifyView = Utils.findRequiredView(source, R.id.verify_tv, "field 'mVerifyTv' and method 'toVerify'");
        target.mVerifyTv = Utils.castView(verifyView, R.id.verify_tv, "field 'mVerifyTv'", TextView.class);
        verifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // submit the entered OTP together with the stored phone number and PIN
                AppUtils.showLoadingDialog();
                // The code is written into the shared confirmInfo first and read back on the next
                // line. The PIN comes from the same presenter object, where
                // SetPINViewHolder.onPinVerified stored it.
                target.confirmInfo.setOtpCode(target.mVerifyEt.getText().toString().trim());
                target.presenter.resetPin(target.confirmInfo.getPhoneNumber(), target.confirmInfo.getOtpCode(), target.confirmInfo.getPin());
            }
        });
    }

    @Override
    public void unbind() {
        OTPVerificationViewHolder target = this.target;
        // A second unbind fails fast instead of touching fields that were already cleared.
        if (target == null) {  throw new IllegalStateException("Bindings already cleared.");  }
        this.target = null;

        target.mPhoneTv = null;
        target.mCountdownTv = null;
        target.mVerifyInputlayout = null;
        target.mVerifyEt = null;
        target.mVerifyTv = null;

        // Detaching the listeners stops the views from keeping the holder reachable through the
        // click closures.
        countdownView.setOnClickListener(null);
        countdownView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
    }
}
