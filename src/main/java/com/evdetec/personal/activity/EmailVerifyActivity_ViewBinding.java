/*
 * Binds EmailVerifyActivity's views and attaches the two click handlers that send network
 * requests. The send-code handler posts the current email with an OtpResultCallback. The verify
 * handler posts the email and code with a GestureCallback. Both callbacks wrap the activity's
 * OtpViewModel, whose LiveData the activity observes. The handlers read activity fields when
 * clicked rather than when bound, so they see the latest input. unbind drops the view fields and
 * detaches both listeners.
 */
package com.evdetec.personal.activity;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.personal.R;
import com.google.android.material.textfield.TextInputLayout;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.security.viewmodel.OtpViewModel;
import app.security.viewmodel.OtpResultCallback;
import app.security.viewmodel.GestureCallback;

import java.util.HashMap;

public class EmailVerifyActivity_ViewBinding implements Unbinder {
    public EmailVerifyActivity activity;
    /**
     * Kept so unbind can remove the send-code listener.
     */
    public View sendCodeView;
    /**
     * Kept so unbind can remove the verify listener.
     */
    public View verifyView;

    public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target, View source) {
        this.activity = target;
        target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailTv'", TextView.class);
        target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'mVerifyEt'", CleanableEditText.class);
        target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", CleanableEditText.class);
        target.mVerifyInputlayout = Utils.findRequiredViewAsType(source, R.id.verify_inputlayout, "field 'mVerifyInputlayout'", TextInputLayout.class);
        // The countdown view is both a field and the send-code button, so it is looked up once and
        // then cast. The description names both the field and the method for error messages.
        View view = Utils.findRequiredView(source, R.id.verify_countdown, "field 'mCountdownTv' and method 'getVerifyCode'");
        target.mCountdownTv = Utils.castView(view, R.id.verify_countdown, "field 'mCountdownTv'", CountdownTextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both values are read at click time, so an address typed after binding is the one
                // sent.
                OtpViewModel viewModel = target.viewModel;
                String email = target.email;
                AppUtils.showLoadingDialog();
                OtpResultCallback callback = new OtpResultCallback(viewModel);
                HashMap<String, Object> params = new HashMap<>();
                // The request carries the address under the key mail.
                params.put("mail", email);
                RequestBuilder request = HttpClient.request("app/option/send/verify/mail");
                request.params(params);
                request.enqueue(callback);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.verify_error_tv, "field 'mVerifyErrorTv'", TextView.class);
        // view is reused for the verify button, which, like the countdown, is both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.verify_tv, "field 'mVerifyTv' and method 'toVerify'");
        target.mVerifyTv = Utils.castView(view, R.id.verify_tv, "field 'mVerifyTv'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three values are read at click time. verifyCode is the trimmed text that the
                // activity's watcher keeps current.
                OtpViewModel viewModel = target.viewModel;
                String email = target.email;
                String verifyCode = target.verifyCode;
                AppUtils.showLoadingDialog();
                // The callback is built on the same OtpViewModel instance whose LiveData the
                // activity observes.
                GestureCallback callback = new GestureCallback(viewModel);
                HashMap<String, Object> params = new HashMap<>();
                params.put("mail", email);
                params.put("otpCode", verifyCode);
                RequestBuilder request = HttpClient.request("app/option/verify/email");
                request.params(params);
                request.enqueue(callback);
            }
        });
    }

    @Override
    public void unbind() {
        EmailVerifyActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mEmailTv = null;
            target.mVerifyEt = null;
            target.mEmailEt = null;
            target.mVerifyInputlayout = null;
            target.mCountdownTv = null;
            target.mVerifyTv = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the released activity.
            this.sendCodeView.setOnClickListener(null);
            this.sendCodeView = null;
            this.verifyView.setOnClickListener(null);
            this.verifyView = null;
        }
    }
}
