/*
 * Shared phone-plus-OTP verification screen; subclasses supply the view model, the OTP type and
 * the submit action. initViews shows the logged-in user's masked number, or an editable phone
 * field when none is known. It wires one TextWatcher to both inputs that keeps phoneNumber and
 * verifyCode current and enables the request and submit buttons. Tapping the countdown requests an
 * OTP, and the view model's LiveData drive the rest: a delivered code starts the countdown,
 * successState shows the unregistered-phone message, and errorMessage goes to the code input's
 * error. Submit hands the current phoneNumber and verifyCode to submitVerify.
 */
package com.evdetec.personal.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.common.widget.CommonPhoneEditText;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.R2;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.event.ClickEventBuilder;
import app.security.model.OtpRequestModel;
import app.security.viewmodel.BaseSecurityViewModel;
import app.security.viewmodel.OtpCallback;
import app.ui.toolbar.AppEnv;
import app.ui.toolbar.ToolbarStyler;
import personal.ui.listener.PhoneOtpClickSpan;

/**
 * 手机otp校验基类
 *
 */
public abstract class BasePhoneOtpActivity extends BaseAppActivity<ToolbarStyler> {

    @BindView(R2.id.phone_et)
    public CommonPhoneEditText mPhoneEt;

    @BindView(R2.id.phone_prefix_tv)
    public TextView mPhonePrefixTv;

    @BindView(R2.id.phone_title)
    public TextView mPhoneTitle;

    @BindView(R2.id.phone_tv)
    public TextView mPhoneTv;

    @BindView(R2.id.verify_et)
    public CleanableEditText mVerifyEt;

    @BindView(R2.id.verify_inputlayout)
    public TextInputLayout mVerifyInputlayout;

    @BindView(R2.id.verify_countdown)
    public CountdownTextView mCountdownTv;

    @BindView(R2.id.verify_tv)
    public TextView mVerifyTv;

    @BindView(R2.id.phone_error_tv)
    public TextView mPhoneErrorTv;

    /**
     * True when no number was supplied, so the watcher must read phoneNumber from mPhoneEt. False
     * keeps the supplied number fixed.
     */
    public boolean isPhoneEmpty;

    /**
     * Trimmed text of the code input, or "" when its text is null.
     */
    public String verifyCode;

    /**
     * Either the supplied number or the latest value read from mPhoneEt; it stays null if no
     * number was supplied and nothing has been typed.
     */
    public String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_phone_verify;
    }

    @Override
    public void initViews(View rootView) {
        // Submit starts disabled; only the watcher turns it on, once both inputs pass.
        mVerifyTv.setEnabled(false);
        String phone = null;
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // The stored number is used only for a logged-in user with a non-empty number; otherwise
        // null reaches setPhoneNumber, which switches to manual entry.
        if (AppUtils.getUserInfoService().isLoggedIn() && null != userInfo
                && !TextUtils.isEmpty(userInfo.getPhoneNumber())) {
            phone = userInfo.getPhoneNumber();
        }
        setPhoneNumber(phone, true);
        mPhoneEt.addTextChangedListener(phoneWatcher);
        // One watcher serves both fields because enabling the buttons depends on both values.
        mVerifyEt.addTextChangedListener(phoneWatcher);
        // Leaving the field with a non-empty number that fails isValidAccountNumber shows the
        // error, and focusing the field hides it again. An empty field shows nothing.
        mPhoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPhoneErrorTv.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(phoneNumber) && !AppUtils.isValidAccountNumber(phoneNumber)) {
                    showPhoneError(getString(R.string.personal_phone_error));
                }
            }
        });
        // Each OTP result shows a toast, fills the code in debug builds and restarts the
        // countdown.
        getViewModel().otpCodeResult.observe(this, otp -> {
            ToastUtils.show(getString(R.string.personal_otp_sent));
            fillVerifyCode(otp);
            mCountdownTv.startCountdown();
        });
        // Each emission of successState shows the unregistered-phone message with its clickable
        // part.
        getViewModel().successState.observe(this, this::showUnregisteredError);
        getViewModel().errorMessage.observe(this, errorResult -> {
            // The error is enabled here and turned off again by the watcher on the next edit.
            mVerifyInputlayout.setErrorEnabled(true);
            mVerifyInputlayout.setError(errorResult);
        });
    }

    public abstract BaseSecurityViewModel<?> getViewModel();

    /**
     * Sent with the OTP request; getVerifyCode routes type 3 to the login service.
     */
    public abstract int getOtpType();

    /**
     * Called from the submit button with the current phoneNumber and verifyCode.
     */
    public abstract void submitVerify(String phoneNumber, String otp);

    @OnClick(R2.id.verify_countdown)
    void getVerifyCode() {
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        // Logged under the fixed page "530" rather than this activity's eventCategory.
        eventBuilder.withPageId("530").withPageName("Verify_OTP_Page")
                .withElementId("530002").withElementName("get_OTP")
                .track2();
        BaseSecurityViewModel<?> viewModel = getViewModel();
        String phone = phoneNumber;
        int otpType = getOtpType();
        AppUtils.showLoadingDialog();
        // The request is added to the view model's disposables rather than held by the activity.
        OtpCallback callback = new OtpCallback(viewModel);
        // OTP type 3 is requested through a separate service
        if (otpType == 3) {
            viewModel.disposables.add(AppUtils.getLoginService().requestOtpCode(phone, otpType, callback));
        } else {
            viewModel.disposables.add(OtpRequestModel.getInstance().requestOtpCode(phone, otpType, callback));
        }
    }

    @OnClick(R2.id.verify_tv)
    void toVerify() {
        submitVerify(phoneNumber, verifyCode);
    }

    /**
     * Initialised as a field, so it exists before initViews attaches it and onDestroy can detach
     * the same instance.
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any edit in either field hides the phone error and the code error.
            mPhoneErrorTv.setVisibility(View.GONE);
            mVerifyInputlayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only manual-entry mode reads the number from the field, so edits never overwrite a
            // supplied number.
            if (isPhoneEmpty) {
                phoneNumber = mPhoneEt.getPhone();
            }
            verifyCode = mVerifyEt.getText() == null ? "" : mVerifyEt.getText().toString().trim();
            // For example, with a valid number and a code that fails AppUtils.isAtLeastFourChars,
            // only the countdown is enabled; once the code passes too, submit is enabled as well.
            boolean isPhoneValid = AppUtils.isValidAccountNumber(phoneNumber);
            mCountdownTv.setEnabled(isPhoneValid);
            mVerifyTv.setEnabled(isPhoneValid && AppUtils.isAtLeastFourChars(verifyCode));
        }
    };

    public final void fillVerifyCode(OtpCodeEntity entity) {
        // Autofill happens only in a debug environment and only with a non-empty code; otherwise
        // the user types the code.
        if (AppEnv.isDebugEnv() && null != entity && !TextUtils.isEmpty(entity.verifyCode)) {
            mVerifyEt.setText(entity.verifyCode);
        }
    }

    public void showUnregisteredError(Boolean flag) {
        String text = getString(R.string.personal_unregistered_phone_error);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String theme = app.init.tracking.AppUtils.getString2(R.string.personal_unregistered_phone_error_subset);
        // The span runs from the first occurrence of the subset text to the end. The subset must
        // occur in the full message, since a missing one gives -1 and setSpan rejects a negative
        // start.
        int start = text.indexOf(theme);
        builder.setSpan(new PhoneOtpClickSpan(this), start, text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps to clickable spans.
        mPhoneErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPhoneErrorTv.setText(builder);
        mPhoneErrorTv.setVisibility(View.VISIBLE);
    }

    public void setPhoneNumber(String phoneNumber, boolean handleNumber) {
        // For example, null or "" gives manual entry with the countdown disabled until the watcher
        // sees a valid number. A stored number is shown masked when handleNumber is true and
        // enables the countdown right away.
        isPhoneEmpty = TextUtils.isEmpty(phoneNumber);
        if (isPhoneEmpty) {
            mCountdownTv.setEnabled(false);
            mPhoneTv.setVisibility(View.GONE);
            mPhonePrefixTv.setVisibility(View.INVISIBLE);
            mPhoneEt.setVisibility(View.VISIBLE);
        } else {
            // Only the non-empty case assigns the field; the empty case leaves it as it was, for
            // the watcher to fill.
            this.phoneNumber = phoneNumber;
            mPhoneTv.setText(handleNumber ? AppUtils.maskMiddleDigits(phoneNumber) : phoneNumber);
            mCountdownTv.setEnabled(true);
            mPhoneTv.setVisibility(View.VISIBLE);
            mPhonePrefixTv.setVisibility(View.VISIBLE);
            mPhoneEt.setVisibility(View.GONE);
        }
    }

    public final void showPhoneError(String errorInfo) {
        mPhoneErrorTv.setText(errorInfo);
        mPhoneErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The null check covers fields that the binding has already cleared.
        if (null != mPhoneEt) {
            mPhoneEt.removeTextChangedListener(phoneWatcher);
            mPhoneEt.setOnFocusChangeListener(null);
        }
        super.onDestroy();
    }
}
