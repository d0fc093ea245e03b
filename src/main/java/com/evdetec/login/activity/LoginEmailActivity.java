/*
 * A login screen where the user signs in with an email address and password. A TextWatcher keeps
 * the trimmed email and password fields up to date and enables the login button only for a valid
 * email with a non-empty password. The login request itself is sent by the generated view
 * binding's click handler. Results return through the PhoneLoginViewModel LiveData that this
 * activity observes: success, unregistered or unverified email, or an error message. A
 * LoginSuccessEvent on RxBus finishes the screen.
 */
package com.evdetec.login.activity;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.R;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.google.android.material.textfield.TextInputLayout;

import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.base.util.statusbar.StatusBarUtils;
import app.login.ui.EmailRegisterSpan;
import app.login.ui.EmailAccountSpan;
import app.login.viewmodel.PhoneLoginViewModel;
import app.login.session2.SessionManager;
import app.analytics.event.TextInputEvent;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;

import io.reactivex.functions.Consumer;

public class LoginEmailActivity extends BaseAppActivity<ToolbarStyler> {

    @BindView(R.id.email_et)
    public EditText mEmailEt;
    @BindView(R.id.email_inputlayout)
    public TextInputLayout mEmailInputlayout;
    @BindView(R.id.email_error_tv)
    public TextView mEmailErrorTv;
    @BindView(R.id.psw_et)
    public EditText mPswEt;
    @BindView(R.id.psw_inputlayout)
    public TextInputLayout mPswInputlayout;
    @BindView(R.id.login_tv)
    public TextView mLoginTv;


    /**
     * This field is filled from the intent by the ARouter injector and may be null, in which case
     * initViews replaces it with a default LoginConfig.
     */
    @Autowired(name = "key_login_config")
    public LoginConfig loginConfig;

    public PhoneLoginViewModel viewModel;

    /**
     * The email and password are refreshed on every text change in either field and read by the
     * login click in the view binding.
     */
    public String email;
    public String password;

    /**
     * @param config  登录配置
     */
    public static void start(Context context, LoginConfig config) {
        Intent intent = new Intent(context, LoginEmailActivity.class);
        intent.putExtra("key_login_config", config);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_email_login;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> options) {
        // The toolbar is turned off; the layout's own back_iv view, bound in the view binding,
        // handles going back.
        options.toolbarEnabled = false;
    }

    @Override
    public void initViews(View view) {
        setEventInfo("620", "Email_Login_Page");
        StatusBarUtils.setLightStatusBar(this, false);
        // This default keeps loginConfig non-null for onLoginSuccess and handleLoginCancel.
        if (loginConfig == null){
            loginConfig = new LoginConfig();
        }
        viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
        // The button starts disabled, and only the TextWatcher's afterTextChanged turns it on.
        mLoginTv.setEnabled(false);
        mEmailEt.addTextChangedListener(textWatcher);
        mPswEt.addTextChangedListener(textWatcher);
        // Focusing the field hides both email errors. Leaving it shows the format error only if
        // the cached email is non-empty and invalid, so an empty field never shows an error.
        mEmailEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                mEmailInputlayout.setErrorEnabled(false);
                mEmailErrorTv.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(email) && !AppUtils.isValidEmail(email)){
                    mEmailInputlayout.setErrorEnabled(true);
                    mEmailInputlayout.setError(getString(R.string.login_input_error));
                }
            }
        });
        //先采集邮箱输入
        TextInputEvent emailEvent = new TextInputEvent();
        emailEvent.withPageId(eventCategory);
        emailEvent.withPageName(eventName);
        emailEvent.withElementName("Email 输入");
        emailEvent.withElementId("620001");
        emailEvent.attachFocusListener(mEmailEt);

        // The subscription is bound to this activity, and finish is scheduled on the main thread,
        // so a login success posted from any thread closes the screen.
        RxRequest observer = RxBus.ofType(LoginSuccessEvent.class);
        observer.bindActivity(this);
        observer.subscribe((Consumer<LoginSuccessEvent>) event -> io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(this::finish));
        viewModel.userLiveData.observe(this, this::onLoginSuccess);
        viewModel.verifyRequired.observe(this, this::showUnregisteredError);
        viewModel.accountExists.observe(this, this::showUnverifiedError);
        // Server error text is shown under the password field. It is cleared again by the next
        // edit in either field.
        viewModel.errorMessage.observe(this, msg -> {
            mPswInputlayout.setErrorEnabled(true);
            mPswInputlayout.setError(msg);
        });
        // Prefilling from the session goes through setText, which fires the TextWatcher, so the
        // email field and the login button state update before any typing. The cursor is then
        // placed at the end of the text.
        String text = "";
        UserInfo userInfo = SessionManager.getInstance().userInfo;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())){
            text = userInfo.getEmail();
        }
        mEmailEt.setText(text);
        mEmailEt.setSelection(text.length());
        //后采集密码输入
        TextInputEvent pswEvent = new TextInputEvent();
        pswEvent.withPageId(eventCategory);
        pswEvent.withPageName(eventName);
        pswEvent.withElementName("Password 输入");
        pswEvent.withElementId("620002");
        pswEvent.attachFocusListener(mPswEt);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit hides the email error text and the password field error, so stale messages
            // don't outlive the input that caused them.
            mEmailErrorTv.setVisibility(View.GONE);
            mPswInputlayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            email = AppUtils.getTrimmedText(mEmailEt);
            password = AppUtils.getTrimmedText(mPswEt);
            // For example, "abc" with any password, or a valid email with a password that is empty
            // after trimming, keeps the button disabled.
            if (AppUtils.isValidEmail(email) && !TextUtils.isEmpty(password)){
                mLoginTv.setEnabled(true);
            } else {
                mLoginTv.setEnabled(false);
            }
        }
    };

    /**
     * 登陆成功
     */
    public void onLoginSuccess(UserInfo userInfo) {
        // The user info, the login config and this page's event category are passed on to the
        // shared login-success handling.
        AppUtils.onLoginSuccess(this, userInfo, loginConfig, eventCategory);
    }

    /**
     * 无iob账号
     */
    public void showUnregisteredError(Boolean need) {
        String completeText = getString(R.string.login_unregistered_email_error);
        SpannableStringBuilder style=new SpannableStringBuilder(completeText);
        // The clickable span runs from where the subset string starts to the end of the full
        // message. LinkMovementMethod lets taps on that tail reach EmailRegisterSpan.
        int startIndex = completeText.indexOf(app.init.tracking.AppUtils.getString2(R.string.login_unregistered_email_error_subset));
        int endIndex = completeText.length();
        style.setSpan(new EmailRegisterSpan(this),startIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mEmailErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
        mEmailErrorTv.setText(style);
        mEmailErrorTv.setVisibility(View.VISIBLE);
    }

    /**
     * 邮箱未验证
     */
    public void showUnverifiedError(Boolean need) {
        String completeText = getString(R.string.login_unverify_email_error);
        SpannableStringBuilder style=new SpannableStringBuilder(completeText);
        // The same span approach as showUnregisteredError, but the tail of the unverified message
        // gets EmailAccountSpan.
        int startIndex = completeText.indexOf(app.init.tracking.AppUtils.getString2(R.string.login_unverify_email_error_subset));
        int endIndex = completeText.length();
        style.setSpan(new EmailAccountSpan(this),startIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mEmailErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
        mEmailErrorTv.setText(style);
        mEmailErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The cancel handling runs with the current loginConfig before super closes the screen.
        AppUtils.handleLoginCancel(loginConfig);
        super.onBackPressed();
    }
}
