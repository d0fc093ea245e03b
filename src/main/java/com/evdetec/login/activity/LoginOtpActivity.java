/*
 * Runs the phone-and-OTP login screen. One shared TextWatcher reads both inputs after every edit.
 * It enables the countdown view once the phone number is valid and the login button once a code is
 * also entered. The phone field is prefilled from the session user, else the Intent's key_phone
 * extra, else the last stored login phone. OtpViewModel observers handle results: a sent code
 * starts the countdown, an unregistered phone shows an inline error with a register link, errors
 * go to an input layout or a logout dialog, and a LoginSuccessEvent finishes the screen.
 */
package com.evdetec.login.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.common.widget.PhoneEditText;
import com.evdetec.login.R;
import com.evdetec.login.R2;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.event.TextInputEvent;
import app.login.session2.SessionManager;
import app.login.ui.OtpRegisterSpan;
import app.login.viewmodel.OtpViewModel;
import app.storage.MmkvStore;
import app.ui.toolbar.AppEnv;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;

import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.base.util.statusbar.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginOtpActivity extends BaseAppActivity<ToolbarStyler> {

    @BindView(R2.id.et_phone)
    public PhoneEditText mPhoneEt;
    @BindView(R2.id.inputlayout_phone)
    public TextInputLayout mPhoneInputlayout;
    @BindView(R2.id.et_otp_verification)
    public TextInputEditText mVerifyEt;
    @BindView(R2.id.inputlayout_verification)
    public TextInputLayout mVerifyInputlayout;

    @BindView(R2.id.countdowntv)
    public CountdownTextView mCountdownTv;
    @BindView(R2.id.btn_login)
    public TextView mLoginTv;

    @BindView(R2.id.tv_phone_error)
    public TextView mPhoneErrorTv;

    @Autowired(name = "key_login_config")
    public LoginConfig config;

    public OtpViewModel viewModel;

    /**
     * Last phone number read from the input, updated by the watcher and by loadPhone. It drives
     * validation and the registration check.
     */
    public String phone;
    public String verifyCode;
    /**
     * The phone the view model reported as unregistered, kept so the register screen is prefilled
     * only if the number hasn't changed since.
     */
    public String registeredPhone;

    /**
     * Unlike LoginGestureActivity.start, this sets no FLAG_ACTIVITY_NEW_TASK, so Android needs
     * context to be an activity.
     */
    public static void start(Context context, LoginConfig config){
        Intent intent = new Intent(context, LoginOtpActivity.class);
        intent.putExtra("key_login_config", config);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_otp_login;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> builder) {
        builder.toolbarEnabled = false;
    }

    @Override
    public void initViews(View view) {
        setEventInfo("610", "OTP_Login_Page");

        StatusBarUtils.setLightStatusBar(this, false);

        if (config == null) {
            config = new LoginConfig();
        }
        viewModel = new ViewModelProvider(this).get(OtpViewModel.class);

        // Both controls start disabled, and the watcher enables them as the input becomes valid.
        mLoginTv.setEnabled(false);
        mCountdownTv.setEnabled(false);
        // The watcher is attached before the phone is prefilled below. The later setText therefore
        // already runs it, setting phone and the button states.
        mPhoneEt.addTextChangedListener(textWatcher);
        mVerifyEt.addTextChangedListener(textWatcher);
        mPhoneEt.setOnFocusChangeListener(this::onPhoneFocusChanged);

        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementName("Phone number \u8f93\u5165")
                .withElementId("610001")
                .attachFocusListener(mPhoneEt);

        // Bound to this activity, with finish posted to the main thread when a login succeeds
        // elsewhere.
        RxRequest subscription = RxBus.ofType(LoginSuccessEvent.class);
        subscription.bindActivity(this);
        subscription.subscribe(
                event -> AndroidSchedulers.mainThread().scheduleDirect(this::finish));

        viewModel.userLiveData.observe(this, this::onLoginSuccess);
        // A sent code shows a toast, may autofill the code field, and starts the countdown.
        viewModel.otpEntity.observe(this, otpCodeEntity -> {
            ToastUtils.show(getString(R.string.login_otp_sent));
            fillVerifyCode(otpCodeEntity);
            mCountdownTv.startCountdown();
        });
        viewModel.verified.observe(this, this::onPhoneUnregistered);
        // This message is shown on the verification input layout, not the phone one.
        viewModel.phoneError.observe(this, str -> {
            mVerifyInputlayout.setErrorEnabled(true);
            mVerifyInputlayout.setError(str);
        });
        viewModel.emailError.observe(this, str -> AppUtils.showLogoutDialog(this, str) );

        // 优先读用户信息，其次读Intent.
        UserInfo userInfo = SessionManager.getInstance().userInfo;
        // The session user's phone wins when it is non-empty. Otherwise loadPhone falls back to
        // the Intent extra and then to storage.
        String userPhone = (userInfo != null && !TextUtils.isEmpty(userInfo.getPhoneNumber())) ? userInfo.getPhoneNumber() : "";
        if (!TextUtils.isEmpty(userPhone)) {
            mPhoneEt.setText(userPhone);
            // Places the cursor after the prefilled number.
            mPhoneEt.setSelection(userPhone.length());
        } else {
            loadPhone(getIntent());
        }

        // Verify Code
        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementName("Enter OTP\u8f93\u5165")
                .withElementId("610003")
                .attachFocusListener(mVerifyEt);
    }

    /**
     * Autofills only when AppEnv reports a debug environment and the entity carries a non-empty
     * code. Otherwise the user types the code.
     */
    public final void fillVerifyCode(OtpCodeEntity entity) {
        if (AppEnv.isDebugEnv() && entity != null && !TextUtils.isEmpty(entity.verifyCode)) {
            mVerifyEt.setText(entity.verifyCode);
        }
    }

    /**
     * As a field initializer, it already exists when initViews attaches it. One instance serves
     * both inputs, so the removals in onDestroy match the additions.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to either field hides the unregistered-phone message and clears both layout
            // errors.
            mPhoneErrorTv.setVisibility(View.GONE);
            mPhoneInputlayout.setErrorEnabled(false);
            mVerifyInputlayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            phone = mPhoneEt.getPhone();
            verifyCode = AppUtils.getTrimmedText(mVerifyEt);

           // For example, a valid phone with an empty code enables only the countdown, and typing
           // any code then enables login as well.
           if(AppUtils.isValidAccountNumber(phone) ){
                mCountdownTv.setEnabled(true);
           }else {
               mCountdownTv.setEnabled(false);
           }

            if (AppUtils.isValidAccountNumber(phone) && !TextUtils.isEmpty(verifyCode)) {
                mLoginTv.setEnabled(true);
            } else {
                mLoginTv.setEnabled(false);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Hands the config to the cancel handler before the default back behavior closes the
        // screen.
        AppUtils.handleLoginCancel(config);
        super.onBackPressed();
    }

    public void onLoginSuccess(UserInfo user) {
        AppUtils.onLoginSuccess(this, user, config, eventCategory);
    }

    /**
     * Static entry point that delegates to navigateToRegister on the given activity.
     */
    public static void verifyAndNavigate(LoginOtpActivity activity) {
        activity.navigateToRegister();
    }

    public final void navigateToRegister() {
        // Prefills registration only when the current phone equals the one reported unregistered.
        // After the number is edited, a plain register screen opens instead.
        if (!TextUtils.isEmpty(registeredPhone) && phone.equals(registeredPhone)) {
            // 跳转到注册页面，预填之前的 手机号
            RegisterActivity.launchWithPhone(this, registeredPhone);
        } else {
            RegisterActivity.launch(this);
        }
    }

    public void onPhoneUnregistered(Boolean verified) {
        // Records which phone was reported unregistered so navigateToRegister can compare against
        // it.
        registeredPhone = phone;
        String source = getString(R.string.login_unregistered_phone_error);
        String subStr = app.init.tracking.AppUtils.getString2(R.string.login_unregistered_phone_error_subset);
        SpannableStringBuilder builder = new SpannableStringBuilder(source);

        // The span runs from the first occurrence of the subset text to the end of the message,
        // making that tail the clickable part. LinkMovementMethod lets it receive taps.
        int index =  source.indexOf(subStr);
        builder.setSpan(new OtpRegisterSpan(this), index, source.length(), Spanned.SPAN_MARK_MARK);

        mPhoneErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPhoneErrorTv.setText(builder);
        mPhoneErrorTv.setVisibility(View.VISIBLE);
    }

    public void onPhoneFocusChanged(View view, boolean focus) {
        if (focus) {
            mPhoneInputlayout.setErrorEnabled(false);
            mPhoneErrorTv.setVisibility(View.GONE);
        } else {
            // Leaving the field shows an error only for a non-empty invalid number, so an empty
            // field stays without error.
            if (!TextUtils.isEmpty(phone) && !AppUtils.isValidAccountNumber(phone)) {
                String errorTxt = getString(R.string.login_input_error);
                mPhoneInputlayout.setErrorEnabled(true);
                mPhoneInputlayout.setError(errorTxt);
            }
        }
    }

    public final void loadPhone(Intent intent) {
        // The extra takes priority, with the stored last login phone as fallback, defaulting to an
        // empty string.
        phone = intent.getStringExtra("key_phone");
        if (TextUtils.isEmpty(phone)) {
            // 再读取上次登录的手机号
            phone = MmkvStore.getString("last_login_phone", "");
        }
        // setText triggers the watcher, which reads phone back from the field and updates the
        // buttons.
        mPhoneEt.setText(phone);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A reused instance reloads the phone from the new Intent, overwriting whatever the field
        // held.
        super.onNewIntent(intent);
        loadPhone(intent);
    }

    // cancel the countdown task
    @Override
    public void onDestroy() {
        // The null checks cover views that were never bound, and removing the shared watcher
        // detaches it from both inputs.
        if (mCountdownTv != null) {
            mCountdownTv.cancelCountdown();
        }
        if (mPhoneEt != null) {
            mPhoneEt.removeTextChangedListener(textWatcher);
        }
        if (mVerifyEt != null) {
            mVerifyEt.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

}
