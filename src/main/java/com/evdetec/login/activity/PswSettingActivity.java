/*
 * This screen lets a user pick a new login password, confirm it, and submit it together with the
 * phone number and OTP code passed in at launch. initViews attaches one TextWatcher to both
 * inputs. The watcher stores their trimmed text in password and confirmPassword, enables the
 * confirm button, and lights the four rule labels. A focus listener shows the first missing rule
 * when the first field loses focus. postPassword checks that both entries match, encodes the
 * password and posts a reset request; ResetViewModel observers then finish the flow or open
 * settings. The back icon and the system back button both request an exit prompt built from remote
 * config.
 */
package com.evdetec.login.activity;

import app.toast.ToastUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.common.bean.CommonConfig;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.R;
import com.evdetec.login.R2;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.UserInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hss01248.image.ImageLoader;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.base.util.statusbar.StatusBarUtils;
import app.widget.dialog.SimpleDialog;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;
import app.login.ui.PswSettingConsumer;
import app.login.ui.PswSettingDialogListener;
import app.login.viewmodel.ResendCallback;
import app.login.viewmodel.ResetViewModel;
import personal.model.StringValueBean;
import personal.navigator.NavigatorHolder;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.analytics.event.TextInputEvent;
import app.config.ConfigListenerKt;
import app.config.ConfigManager;

import java.util.HashMap;

/**
 * 输入密码页面
 */
@Route(path = "/login/PswSettingActivity")
public class PswSettingActivity extends BaseAppActivity<ToolbarStyler> {

    /**
     * Filled by PswSettingActivity_ViewBinding from the layout ids and set back to null by its
     * unbind, which is why onDestroy checks the inputs for null.
     */
    @BindView(R2.id.icon_iv)
    public ImageView       mIvTips;
    @BindView(R2.id.tv_tips)
    public TextView        mTvTips;
    @BindView(R2.id.psw_first_et)
    public TextInputEditText mPswFirstEt;
    @BindView(R2.id.psw_first_inputlayout)
    public TextInputLayout mPswFirstInputlayout;
    @BindView(R2.id.psw_confirm_et)
    public TextInputEditText mPswConfirmEt;
    @BindView(R2.id.psw_confirm_inputlayout)
    public TextInputLayout mPswConfirmInputlayout;
    @BindView(R2.id.complete_tv)
    public TextView        mCompleteTv;
    @BindView(R2.id.password_rule1)
    public TextView mRuleTv1;
    @BindView(R2.id.password_rule2)
    public TextView mRuleTv2;
    @BindView(R2.id.password_rule3)
    public TextView mRuleTv3;
    @BindView(R2.id.password_rule4)
    public TextView mRuleTv4;

    /**
     * Injected by the ARouter syringe from the same extra keys that launch writes, so both sides
     * must use identical key strings.
     */
    @Autowired(name = "key_phone")
    public String phone;
    @Autowired(name = "key_otp_code")
    public String otpCode;
    @Autowired(name = "key_user_info")
    public UserInfo userInfo;

    /**
     * Created in initViews; its verified and resetError live data decide what happens after the
     * reset request.
     */
    public ResetViewModel viewModel;

    /**
     * Trimmed contents of the two inputs, refreshed by the TextWatcher on each edit; postPassword
     * compares these values instead of re-reading the fields.
     */
    public String password;
    public String confirmPassword;


    @Override
    public int getLayoutId() {
        return R.layout.login_activity_password_setting;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> config) {
        // The default toolbar is off; the layout's own back_iv icon is routed to backClick
        // instead.
        config.toolbarEnabled = false;
    }

    /**
     * Opens the screen for a result. The extra keys written here must match the ones the ARouter
     * injector reads.
     */
    public static void launch(Activity activity, int requestCode, UserInfo info, String phone, String otpCode) {
        Intent intent = new Intent(activity, PswSettingActivity.class);
        intent.putExtra("key_user_info", info);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("631", "Set_Password_Page");

        getWindow().addFlags(8192);//防截屏
        StatusBarUtils.setLightStatusBar(this, false);

        // Scoped to this activity, so the same ResetViewModel instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ResetViewModel.class);

        // When remote config arrives, its registerSucMarketing image and title fill the tips area.
        // If the image fails to load, login_image_default is shown; if the block is absent,
        // nothing changes.
        ConfigManager.getInstance().addListener(new ConfigManager.ConfigListener() {
            @Override
            public void onConfig(CommonConfig config) {
                if (config.getRegisterSucMarketing() != null) {
                    ImageLoader.with(AppContext.context).url(config.getRegisterSucMarketing().getImg())
                            .error(R.drawable.login_image_default).into(mIvTips);
                    mTvTips.setText(config.getRegisterSucMarketing().getTitle());
                }
            }

            @Override
            public void onComplete2() {
                ConfigListenerKt.notifyComplete(this);
            }

            @Override
            public void error(String code, String message) {
                ConfigListenerKt.notifyError(this, code, message);
            }
        });


        SystemClock.uptimeMillis();
        // The button starts disabled and only afterTextChanged turns it on.
        mCompleteTv.setEnabled(false);
        mPswFirstEt.addTextChangedListener(textWatcher);
        mPswConfirmEt.addTextChangedListener(textWatcher);

        //设置验证密码格式失败
        mPswFirstEt.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus clears the error. Losing focus shows only the first failed check, in
            // the order uppercase, lowercase, digit, special character, length; for "abc" the
            // uppercase message wins over the length message.
            if(hasFocus){
                mPswFirstInputlayout.setErrorEnabled(false);
            } else {
                if(!AppUtils.isStrongPassword(password)){//有一项不满足，就报错。需要满足所有条件
                    mPswFirstInputlayout.setErrorEnabled(true);
                    if(!AppUtils.containsUppercase(password)){
                        mPswFirstInputlayout.setError(getString(R.string.login_psw_error_upper_letter));
                    }else if(!AppUtils.containsLowercase(password)){
                        mPswFirstInputlayout.setError(getString(R.string.login_psw_error_lower_letter));
                    }else
                        if(!AppUtils.containsNumeric(password)){
                        mPswFirstInputlayout.setError(getString(R.string.login_psw_error_number));
                    }else if(!AppUtils.containsSpecialChar(password)){
                        mPswFirstInputlayout.setError(getString(R.string.login_psw_error_special_char));
                    }else if(TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16 ){
                        mPswFirstInputlayout.setError(getString(R.string.login_psw_error_length));
                    }
                }
            }
        });

        // This logs the first input right away with track2, while the confirm field below is
        // logged through a focus listener.
        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("631001")
                .withElementName("Set password输入")
                .track2();

        // On success a toast is shown, then completeSetting(false) marks the login password as set
        // and finishes the screen.
        viewModel.verified.observe(this, unused -> {
            ToastUtils.show(R.string.login_psw_set_success);
            completeSetting(false);
        });
        // A reset failure hands off to the settings navigator; nothing here finishes this
        // activity.
        viewModel.resetError.observe(this, unused -> {
            NavigatorHolder.getInstance().navigateToSettings(PswSettingActivity.this);
        });

        //返回一个活动内的bus
        final RxRequest request = RxBus.ofType(StringValueBean.class);
        // Bound to this activity so the subscription ends with it. PswSettingConsumer receives
        // each StringValueBean.
        request.bindActivity(this);                          // 绑定声明周期
        request.subscribe(new PswSettingConsumer(this));  // 订阅Bus事件


        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("631002")
                .withElementName("Confirm password输入")
                .attachFocusListener(mPswConfirmEt);

        // Set once before any input, so the caller of launch receives RESULT_OK however the screen
        // is left, unless a later setResult overrides it.
        setResult(Activity.RESULT_OK);
    }

    /**
     * Both inputs share this watcher, so an edit in either field re-evaluates both values;
     * onDestroy removes it from both.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 文本变更通知输入框移除错误信息
            mPswFirstInputlayout.setErrorEnabled(false);
            mPswConfirmInputlayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read on every edit, so the pair stays in step whichever field
            // changed.
            password = AppUtils.getTrimmedText(mPswFirstEt);
            confirmPassword = AppUtils.getTrimmedText(mPswConfirmEt);
            // The confirm field only needs to be non-empty to enable the button; whether it
            // matches is checked later in postPassword.
            if (AppUtils.isStrongPassword(password) && !TextUtils.isEmpty(confirmPassword)) {
                mCompleteTv.setEnabled(true);
            } else {
                mCompleteTv.setEnabled(false);
            }

            //判断输入密码是否满足规则
            boolean lnLb = false, lnUb = false, lnNum = false, lnLen = false, lnSc = false;

            // Each character falls into exactly one class: digit, lowercase, uppercase, or
            // everything else counted as special, including inner spaces and non-ASCII letters.
            // For "Abc12345", lnUb, lnLb and lnNum become true while lnSc stays false.
            int len = password.length();
            for (int i = 0; i < len; i++) {
                char c = password.charAt(i);

                if ((c >= '0' && c <= '9')) {
                    lnNum = true;
                } else
                //条件判断小写字母
                if (c >= 'a' && c <= 'z') {
                    lnLb = true;
                } else
                //条件判断大写字母
                if (c >= 'A' && c <= 'Z') {
                    lnUb = true;
                } else
                //条件判断是否有特殊字符
                {
                    lnSc = true;
                }

                //条件判断字符串长度
                if (len >= 8 && len <= 16) {
                    // This test depends only on len, so the first pass decides it. An empty
                    // password never enters the loop and leaves lnLen false.
                    lnLen = true;
                }

                //s中已经包含，大小写字母，数字和特殊字符，停止后续的循环遍历
                if (lnNum && lnUb && lnLb && lnSc) {
                    // Breaking early keeps lnLen, which was already decided on the first pass.
                    break;
                }

            }

            // Each label is enabled rather than hidden to mark a rule as met. Rule 2 needs both
            // cases, so "abcdefgh" leaves it off.
            mRuleTv1.setEnabled(lnNum);
            mRuleTv2.setEnabled(lnLb && lnUb);
            mRuleTv3.setEnabled(lnLen);
            mRuleTv4.setEnabled(lnSc);
        }
    };

    /**
     * With false, userInfo is marked as having a login password, so the key_user_info extra must
     * be present on that path. Either way, the login-success flow runs with isFromLogin false and
     * the screen finishes.
     */
    public final void completeSetting(boolean abortToBindingAccount) {
        LoginConfig config = new LoginConfig();
        config.isFromLogin = false;
        config.abortToBindingAccount = abortToBindingAccount;
        if (!abortToBindingAccount) {
            userInfo.setHasSetLoginPwd(true);
        }
        AppUtils.onLoginSuccess(this, userInfo, config, eventCategory);
        finish();
    }

    @OnClick(R2.id.back_iv)
    void backClick() {//埋点
        new ClickEventBuilder()
                .withElementName("返回按钮（左上角）")
                .withElementId("631005")
                .track2();
        showExitDialog();
    }

    public final void showExitDialog() {//埋点
        // Logs the dialog view, then waits for remote config. The prompt appears only once config
        // arrives carrying a returnPrompt.
        new ScreenViewEventBuilder()
                .withPageId("632")
                .withPageName("Set_Password_Dialogue")
                .withViewType(EventType.BEGIN)
                .track2();

        ConfigManager.getInstance().addListener(new ConfigManager.ConfigListener() {
            @Override
            public void onConfig(CommonConfig config) {
                showReturnPrompt(PswSettingActivity.this, config);
            }

            @Override
            public void onComplete2() {
                ConfigListenerKt.notifyComplete(this);
            }

            @Override
            public void error(String code, String message) {
                ConfigListenerKt.notifyError(this, code, message);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; it only requests the exit
        // prompt.
        showExitDialog();
    }


    @OnClick(R2.id.complete_tv)
    void postPassword() {
        new ClickEventBuilder()
                .withElementName("Confirm 按钮")
                .withElementId("631006")
                .withPageId(eventCategory)
                .withPageName(eventName)
                .track2();

        //验证两次出入是否相同
        if (!password.equals(confirmPassword)) {
            // A mismatch marks the confirm field and stops before any request is made; the
            // TextWatcher clears the error on the next edit.
            mPswConfirmInputlayout.setErrorEnabled(true);
            mPswConfirmInputlayout.setError(getString(R.string.login_password_inconsistent));
            return;
        }

        //提交重置密码请求
        String encodedPassword = AppContext.encode(password);
        // Only the encoded password is sent. ResendCallback takes the response and reports it to
        // viewModel, whose observers in initViews choose the next step.
        AppUtils.showLoadingDialog();
        ResendCallback callback = new ResendCallback(viewModel);
        // The phone and OTP come unchanged from the launch extras.
        HashMap map = new HashMap();
        map.put("phoneNumber", phone);
        map.put("otpCode", otpCode);
        map.put("loginPassword", encodedPassword);
        map.put("smsType", "6");
        RequestBuilder request = HttpClient.request("/app/option/reset/password");
        request.params(map);
        request.enqueue(callback);
    }


    /**
     * Shows nothing when config or its returnPrompt is null. Back presses and outside taps can't
     * dismiss the dialog, so the user must pick cancel or set, both handled by
     * PswSettingDialogListener.
     */
    public static void showReturnPrompt(PswSettingActivity activity, CommonConfig config) {
        if (config == null || config.getReturnPrompt() == null) {
            return;
        }
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(activity);
        builder.title = activity.getString(R.string.common_tips);
        builder.message = config.getReturnPrompt().getTitle();
        builder.negativeText = activity.getString(R.string.common_cancel);
        builder.positiveText = activity.getString(R.string.login_set);
        builder.dialogType = 5;
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.listener = new PswSettingDialogListener(activity);
        builder.build().show();
    }

    /**
     * Static pass-through to completeSetting for callers that hold the activity instance.
     */
    public static void completeSettingFrom(PswSettingActivity activity, boolean abortToBindingAccount) {
        activity.completeSetting(abortToBindingAccount);
    }

    @Override
    public void onDestroy() {
        // Views may already be null once bindings are cleared. Only the first field has a focus
        // listener, and both inputs share the watcher, so both are detached before
        // super.onDestroy.
        if (mPswFirstEt != null) {
            mPswFirstEt.setOnFocusChangeListener(null);
            mPswFirstEt.removeTextChangedListener(textWatcher);
        }
        if (mPswConfirmEt != null) {
            mPswConfirmEt.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }
}
