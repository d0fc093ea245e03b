/*
 * Runs the registration screen, which collects a phone number, an OTP and an optional invitation
 * code and validates them live as the user types. It drives an AccountViewModel whose LiveData
 * results are observed in initViews. Phone, OTP and the submitted invitation code are cached in
 * fields. The click handlers in RegisterActivity_ViewBinding read them, and openProtocol forwards
 * them to RegisterProtocolActivity. When the phone field loses focus, a registered-number check
 * can show a clickable error leading to the password login page, which is prefilled when the
 * number has not changed since. The protocol page's OK result marks the protocol as agreed.
 */
package com.evdetec.login.activity;

import app.toast.ToastUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.common.widget.PhoneEditText;
import com.evdetec.login.R;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hss01248.image.ImageLoader;

import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.base.util.statusbar.StatusBarUtils;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.agreement.AgreementUrls;
import app.config.ConfigListenerKt;
import app.config.ConfigManager;
import app.ui.toolbar.AppEnv;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;
import app.login.ui.RegisterLoginSpan;
import app.login.ui.RegisterUrlCallback;
import app.login.viewmodel.AccountViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

@Route(path = "/login/RegisterActivity")
public class RegisterActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.phone_et)
    public PhoneEditText mPhoneEt;
    @BindView(R.id.phone_inputlayout)
    public TextInputLayout mPhoneInputlayout;
    @BindView(R.id.invitation_inputlayout)
    public TextInputLayout mInvitationInputlayout;
    @BindView(R.id.verify_et)
    public TextInputEditText mVerifyEt;
    @BindView(R.id.invitation_et)
    public TextInputEditText mInvitationEt;
    @BindView(R.id.verify_inputlayout)
    public TextInputLayout mVerifyInputlayout;
    @BindView(R.id.coupons_iv)
    public ImageView mCouponsIv;
    @BindView(R.id.coupons_tv)
    public TextView mCouponsTv;
    @BindView(R.id.register_tv)
    public TextView mRegisterTv;
    @BindView(R.id.phone_error_tv)
    public TextView mPhoneErrorTv;
    @BindView(R.id.verify_countdown)
    public CountdownTextView mCountdownTv;
    @BindView(R.id.skip_tv)
    public TextView mSkipTv;
    /**
     * Filled by the ARouter injector from the `key_phone` extra, then overwritten by the text
     * watcher on every edit, so it always holds the phone field's current value.
     */
    @Autowired(name = "key_phone")
    public String phone;
    /**
     * Stays false unless the `back_home` extra is set; it only controls whether the skip button is
     * shown.
     */
    @Autowired(name = "back_home")
    public boolean backHome;
    /**
     * Trimmed OTP text, refreshed by the text watcher; the register click reads this cache rather
     * than the field.
     */
    public String verifyCode;
    public AccountViewModel viewModel;
    /**
     * Set only when the register button is tapped, from the trimmed invitation field, and later
     * passed to the protocol page.
     */
    public String invitationCode;
    /**
     * Phone that the server reported as already registered; openLoginPage compares it with the
     * current phone.
     */
    public String registeredPhone;
    /**
     * Set to true only by an OK result for request code 100, and never reset here; it is passed to
     * the protocol page as its has-read flag.
     */
    public boolean protocolAgreed;
    /**
     * One watcher is shared by the phone, OTP and invitation fields, so an edit in any of them
     * revalidates all three.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            RegisterActivity.this.phone = RegisterActivity.this.mPhoneEt.getPhone();
            RegisterActivity.this.verifyCode = AppUtils.getTrimmedText(RegisterActivity.this.mVerifyEt);
            int length = RegisterActivity.this.mInvitationEt.getText().length();
            // Register is enabled only when the phone and the OTP are both valid and the untrimmed
            // invitation length is 0 or exactly 6; for example, an invitation of "ABC" (length 3)
            // keeps it disabled.
            if (AppUtils.isValidAccountNumber(RegisterActivity.this.phone) && AppUtils.isValidOtpCode(RegisterActivity.this.verifyCode) && (length == 0 || length == 6)) {
                RegisterActivity.this.mRegisterTv.setEnabled(true);
            } else {
                RegisterActivity.this.mRegisterTv.setEnabled(false);
            }
            // The OTP request button follows phone validity alone.
            if (AppUtils.isValidAccountNumber(RegisterActivity.this.phone)) {
                RegisterActivity.this.mCountdownTv.setEnabled(true);
            } else {
                RegisterActivity.this.mCountdownTv.setEnabled(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
            // 8 is View.GONE; typing in any of the three fields hides the phone error and clears
            // the phone and OTP layout errors.
            RegisterActivity.this.mPhoneErrorTv.setVisibility(8);
            RegisterActivity.this.mPhoneInputlayout.setErrorEnabled(false);
            RegisterActivity.this.mVerifyInputlayout.setErrorEnabled(false);
        }
    };

    public static void navigateToLogin(RegisterActivity activity) {
        activity.openLoginPage();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public static void launchWithPhone(Context context, String str) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("key_phone", str);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> toolbarConfig) {
        toolbarConfig.toolbarEnabled = false;
    }

    @Override
    public void initViews(View view) {
        setEventInfo("630", "Register_Page");
        StatusBarUtils.setLightStatusBar(this, false);
        // When config arrives, the promo image (with a default drawable if loading fails) and its
        // title fill the coupon views; completion and errors are handed to the ConfigListenerKt
        // helpers.
        ConfigManager.getInstance().addListener(new ConfigManager.ConfigListener() {
            @Override
            public void onConfig(CommonConfig commonConfig) {
                ImageLoader.with(AppContext.context).url(commonConfig.getPromoteRegisterMarketing().getImg()).error(R.drawable.login_image_default).into(RegisterActivity.this.mCouponsIv);
                RegisterActivity.this.mCouponsTv.setText(commonConfig.getPromoteRegisterMarketing().getTitle());
            }

            @Override
            public void onComplete2() {
                ConfigListenerKt.notifyComplete(this);
            }

            @Override
            public void error(String str, String str2) {
                ConfigListenerKt.notifyError(this, str, str2);
            }
        });
        // The view model must exist before the focus listener and the observers below use it.
        this.viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Both buttons start disabled until the watcher validates input.
        this.mCountdownTv.setEnabled(false);
        this.mRegisterTv.setEnabled(false);
        this.mSkipTv.setVisibility(this.backHome ? View.VISIBLE : View.GONE);
        this.mPhoneEt.addTextChangedListener(this.textWatcher);
        this.mVerifyEt.addTextChangedListener(this.textWatcher);
        this.mInvitationEt.addTextChangedListener(this.textWatcher);
        // Gaining focus clears the phone errors. Losing focus with a non-empty phone shows a
        // format error if the phone is invalid; otherwise it asks the server, and the answer
        // arrives through phoneVerified.
        this.mPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    RegisterActivity.this.mPhoneInputlayout.setErrorEnabled(false);
                    RegisterActivity.this.mPhoneErrorTv.setVisibility(8);
                } else if (!TextUtils.isEmpty(RegisterActivity.this.phone)) {
                    if (!AppUtils.isValidAccountNumber(RegisterActivity.this.phone)) {
                        RegisterActivity.this.mPhoneInputlayout.setErrorEnabled(true);
                        RegisterActivity.this.mPhoneInputlayout.setError(RegisterActivity.this.getString(R.string.login_register_phone_error));
                        return;
                    }
                    RegisterActivity.this.viewModel.checkPhone(RegisterActivity.this.phone);
                }
            }
        });
        TextInputEvent textInputEvent = new TextInputEvent();
        textInputEvent.withPageId(this.eventCategory);
        textInputEvent.withPageName(this.eventName);
        textInputEvent.withElementId("630002");
        textInputEvent.withElementName("Phone number输入");
        textInputEvent.attachFocusListener(this.mPhoneEt);
        // On focus loss a trimmed invitation of 1 to 5 characters shows an error; empty or 6 or
        // more does not, though the watcher still disables register for lengths other than 0 and
        // 6.
        this.mInvitationEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    RegisterActivity.this.mInvitationInputlayout.setErrorEnabled(false);
                    return;
                }
                int length = AppUtils.getTrimmedText(RegisterActivity.this.mInvitationEt).length();
                if (length > 0 && length < 6) {
                    RegisterActivity.this.mInvitationInputlayout.setError(RegisterActivity.this.getText(R.string.login_register_invitation_error));
                    RegisterActivity.this.mInvitationInputlayout.setErrorEnabled(true);
                }
            }
        });
        // An OTP response shows a toast, may autofill the code and starts the countdown.
        this.viewModel.otpEntity.observe(this, otpCodeEntity -> {
            ToastUtils.show(getString(R.string.login_otp_sent));
            fillOtpCode(otpCodeEntity);
            this.mCountdownTv.startCountdown();
        });
        // A verified result continues registration; phoneVerified reports an already-registered
        // number.
        this.viewModel.verified.observe(this, this::onRegisterCompleted);
        this.viewModel.phoneVerified.observe(this, this::showRegisteredError);
        this.viewModel.errorMessage.observe(this, str -> {
            this.mVerifyInputlayout.setErrorEnabled(true);
            this.mVerifyInputlayout.setError(str);
        });
        this.viewModel.invitationError.observe(this, str -> {
            this.mInvitationInputlayout.setErrorEnabled(true);
            this.mInvitationInputlayout.setError(str);
        });
        RxRequest ofType = RxBus.ofType(LoginSuccessEvent.class);
        ofType.bindActivity(this);
        // finish is scheduled on the main thread so it runs there whichever thread delivers the
        // event.
        ofType.subscribe((Consumer<LoginSuccessEvent>) loginSuccessEvent -> AndroidSchedulers.mainThread().scheduleDirect(this::finish));
        TextInputEvent textInputEvent2 = new TextInputEvent();
        textInputEvent2.withPageId(this.eventCategory);
        textInputEvent2.withPageName(this.eventName);
        textInputEvent2.withElementId("630004");
        textInputEvent2.withElementName("OTP输入");
        textInputEvent2.attachFocusListener(this.mVerifyEt);
        // Done last so the watcher is already attached and a prefilled phone immediately enables
        // the OTP button.
        this.mPhoneEt.setText(this.phone);
    }

    /**
     * Autofills the OTP only in a debug environment and only when the response carries a non-empty
     * code.
     */
    public final void fillOtpCode(OtpCodeEntity otpCodeEntity) {
        if (AppEnv.isDebugEnv() && otpCodeEntity != null && !TextUtils.isEmpty(otpCodeEntity.verifyCode)) {
            this.mVerifyEt.setText(otpCodeEntity.verifyCode);
        }
    }

    /**
     * Opens the login page with the phone prefilled only when it matches the number reported as
     * registered; for example, if registeredPhone is "A" and the user has since typed "B", plain
     * login opens.
     */
    public final void openLoginPage() {
        String str = this.registeredPhone;
        if (TextUtils.isEmpty(str) || !this.phone.equals(this.registeredPhone)) {
            LoginPswActivity.start(this);
        } else {
            LoginPswActivity.start(this, str);
        }
    }

    /**
     * Only a true result continues: it logs the click and fetches agreement URL type 2 with a
     * callback holding this activity. A false result does nothing.
     */
    public void onRegisterCompleted(Boolean bool) {
        if (bool.booleanValue()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.withPageId(this.eventCategory);
            clickEventBuilder.withPageName(this.eventName);
            clickEventBuilder.withElementId("630007");
            clickEventBuilder.withElementName("Register now按钮");
            clickEventBuilder.track2();
            AgreementUrls.fetchUrl(2, new RegisterUrlCallback(this));
        }
    }

    /**
     * Records the current phone as registered so openLoginPage can prefill it, then shows the
     * registered-number message.
     */
    public void showRegisteredError(Boolean bool) {
        this.registeredPhone = this.phone;
        String string = getString(R.string.login_registered_error);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The clickable span runs from the first occurrence of the subset string to the end of the
        // message.
        spannableStringBuilder.setSpan(new RegisterLoginSpan(this), string.indexOf(app.init.tracking.AppUtils.getString2(R.string.login_registered_error_subset)), string.length(), 17);
        // Without LinkMovementMethod the span would not receive clicks.
        this.mPhoneErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
        this.mPhoneErrorTv.setText(spannableStringBuilder);
        this.mPhoneErrorTv.setVisibility(View.VISIBLE);
    }

    /**
     * An empty URL is ignored. Otherwise the cached phone, OTP and invitation code travel with the
     * launch so the protocol page can submit registration itself, and the current agreed flag
     * tells it whether the text was already read.
     */
    public void openProtocol(String str) {
        if (!TextUtils.isEmpty(str)) {
            RegisterProtocolActivity.launchForResult(this, str, 100, this.protocolAgreed, this.phone, this.verifyCode, this.invitationCode);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 100 is the request code of the protocol page
        if (i == 100 && i2 == -1) {
            // The protocol page sets RESULT_OK once it is scrolled to the bottom.
            this.protocolAgreed = true;
        } else if (i == 200 && i2 == -1) {
            // Request 200 returning OK ends registration here.
            finish();
        } else if (i == 200 && i2 == 0 && intent != null && intent.getBooleanExtra("key_clear_input", false)) {
            this.mVerifyEt.setText("");
        }
    }

    /**
     * Cancels the countdown and detaches the listeners; null checks cover views already unbound.
     */
    @Override
    public void onDestroy() {
        CountdownTextView countdownTextView = this.mCountdownTv;
        if (countdownTextView != null) {
            countdownTextView.cancelCountdown();
        }
        EditText editText = this.mPhoneEt;
        if (editText != null) {
            editText.removeTextChangedListener(this.textWatcher);
            this.mPhoneEt.setOnFocusChangeListener(null);
        }
        EditText editText2 = this.mVerifyEt;
        if (editText2 != null) {
            editText2.removeTextChangedListener(this.textWatcher);
        }
        EditText editText3 = this.mInvitationEt;
        if (editText3 != null) {
            editText3.removeTextChangedListener(this.textWatcher);
            this.mInvitationEt.setOnFocusChangeListener(null);
        }
        super.onDestroy();
    }
}
