/*
 * Lets the user request an emailed one-time code and submit it to verify an email address.
 * initViews decides whether the address comes from the logged-in user's profile or from an input
 * field. It attaches one shared TextWatcher to both inputs and observes OtpViewModel's LiveData
 * for the send result, success and error. The send and verify clicks are set up in the view
 * binding and read the email, verifyCode and viewModel fields kept here. On success it posts an
 * EmailVerifySuccessEvent on RxBus and closes.
 */
package com.evdetec.personal.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.event.EmailVerifySuccessEvent;
import com.google.android.material.textfield.TextInputLayout;

import app.rx.bind.RxBus;
import app.ui.toolbar.AppEnv;
import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.OtpViewModel;

@Route(path = "/personal/EmailVerifyActivity")
public class EmailVerifyActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.email_tv)
    public TextView mEmailTv;
    @BindView(R.id.verify_et)
    public CleanableEditText mVerifyEt;
    @BindView(R.id.email_et)
    public CleanableEditText mEmailEt;
    @BindView(R.id.verify_inputlayout)
    public TextInputLayout mVerifyInputlayout;
    @BindView(R.id.verify_countdown)
    public CountdownTextView mCountdownTv;
    @BindView(R.id.verify_tv)
    public TextView mVerifyTv;
    public OtpViewModel viewModel;
    /**
     * Address used by both requests. It is set once from the profile in initViews, or refreshed
     * from mEmailEt on every edit when useEmailInput is true.
     */
    public String email;
    /**
     * True when nobody is logged in, the profile is missing or the profile has no email. The
     * editable field then replaces the read-only text.
     */
    public boolean useEmailInput;
    /**
     * Trimmed contents of mVerifyEt, refreshed on every edit and sent as the OTP by the verify
     * click.
     */
    public String verifyCode;
    /**
     * One watcher serves both the email and code fields, so typing in either one re-evaluates both
     * buttons.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit removes a server error previously shown under the code field.
            EmailVerifyActivity.this.mVerifyInputlayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null Editable becomes an empty string, so the validity checks below never receive
            // null.
            EmailVerifyActivity.this.verifyCode = EmailVerifyActivity.this.mVerifyEt.getText() == null ? "" : EmailVerifyActivity.this.mVerifyEt.getText().toString().trim();
            // When the address comes from the profile, email stays fixed and the hidden mEmailEt
            // is not read.
            if (EmailVerifyActivity.this.useEmailInput) {
                EmailVerifyActivity.this.email = EmailVerifyActivity.this.mEmailEt.getText() == null ? "" : EmailVerifyActivity.this.mEmailEt.getText().toString().trim();
            }

            // The send-code control follows email validity alone, whatever the code field holds.
            if (AppUtils.isValidEmail(EmailVerifyActivity.this.email)) {
                EmailVerifyActivity.this.mCountdownTv.setEnabled(true);
            } else {
                EmailVerifyActivity.this.mCountdownTv.setEnabled(false);
            }

            // Verify needs both a valid email and a code that passes isValidOtpCode. Clearing
            // either field disables it again.
            if (AppUtils.isValidEmail(EmailVerifyActivity.this.email) && AppUtils.isValidOtpCode(EmailVerifyActivity.this.verifyCode)) {
                EmailVerifyActivity.this.mVerifyTv.setEnabled(true);
            } else {
                EmailVerifyActivity.this.mVerifyTv.setEnabled(false);
            }

        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, EmailVerifyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_email_verify;
    }

    @Override
    public void initViews(View view) {
        // Verify starts disabled because the watcher only runs after the first edit.
        this.mVerifyTv.setEnabled(false);
        this.viewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        this.setTitle(this.getString(R.string.personal_title_email_verify));
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // Example: a logged-in user whose profile email is empty gives useEmailInput true, so the
        // address must be typed.
        this.useEmailInput = !AppUtils.getUserInfoService().isLoggedIn() || userInfo == null || TextUtils.isEmpty(userInfo.getEmail());
        if (this.useEmailInput) {
            // Sending stays off until the typed address passes the watcher's check.
            this.mCountdownTv.setEnabled(false);
            this.mEmailTv.setVisibility(View.GONE);
            this.mEmailEt.setVisibility(View.VISIBLE);
        } else {
            this.email = userInfo.getEmail();
            this.mEmailTv.setText(this.email);
            // A profile email enables sending at once, without the isValidEmail check the watcher
            // applies.
            this.mCountdownTv.setEnabled(true);
            this.mEmailTv.setVisibility(View.VISIBLE);
            this.mEmailEt.setVisibility(View.GONE);
        }

        this.mEmailEt.addTextChangedListener(this.textWatcher);
        this.mVerifyEt.addTextChangedListener(this.textWatcher);
        // Each send result shows a toast, may prefill the code and starts the countdown on the
        // send control.
        this.viewModel.otpCodeResult.observe(this, (entity) -> {
            ToastUtils.show(this.getString(R.string.personal_otp_sent));
            this.fillVerifyCode(entity);
            this.mCountdownTv.startCountdown();
        });
        this.viewModel.successState.observe(this, this::onVerifySuccess);
        // Server errors appear on the code field's TextInputLayout until the next edit clears
        // them.
        this.viewModel.errorMessage.observe(this, (error) -> {
            this.mVerifyInputlayout.setErrorEnabled(true);
            this.mVerifyInputlayout.setError(error);
        });
    }

    /**
     * setText on the code field fires the shared watcher, so a prefilled code can enable the
     * verify button straight away.
     */
    public final void fillVerifyCode(OtpCodeEntity entity) {
        // Debug builds fill in the verification code returned with the send result.
        if (AppEnv.isDebugEnv() && entity != null && !TextUtils.isEmpty(entity.verifyCode)) {
            this.mVerifyEt.setText(entity.verifyCode);
        }

    }

    /**
     * The Boolean is not inspected. Any emission notifies RxBus subscribers, shows a success toast
     * and finishes the screen.
     */
    public void onVerifySuccess(Boolean success) {
        RxBus.post(new EmailVerifySuccessEvent());
        ToastUtils.showSuccess(this.getString(R.string.personal_email_verify_successful));
        this.finish();
    }
}
