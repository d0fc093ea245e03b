/*
 * Lets the user enter a new login password twice, in one of three scenes set by the start methods:
 * 0 reset, 1 modify, 2 set. After injection fills the fields, initViews builds a
 * PswModifyController and picks the title from its type. One TextWatcher serves both fields: it
 * reads both inputs, enables the complete button and lights four rule hints. Leaving the first
 * field shows the first rule its value breaks. onDestroy detaches these listeners.
 */
package com.evdetec.personal.activity;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.toolbar.ToolbarStyler;
import personal.security.PswModifyController;
import app.security.viewmodel.LoginPwdViewModel;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置新密码界面
 */
public class SetNewPswActivity extends BaseAppActivity<ToolbarStyler> {

    /**
     * Both are rewritten by passwordWatcher on each edit; the first field's focus listener reads
     * firstPsw.
     */
    public String firstPsw, confirmPsw;
    public PswModifyController pswParams;

    @BindView(R.id.psw_first_inputlayout)
    public TextInputLayout mPswFirstInputlayout; //新密码输入框布局
    @BindView(R.id.psw_first_et)
    public EditText mPswFirstEt;
    @BindView(R.id.psw_confirm_inputlayout)
    public TextInputLayout mPswConfirmInputlayout;//确认新密码输入框布局
    @BindView(R.id.psw_confirm_et)
    public EditText mPswConfirmEt;
    @BindView(R.id.complete_tv)
    public TextView mCompleteTv; //确定按钮

    @BindView(R.id.password_rule1)
    public TextView mRuleTv1;
    @BindView(R.id.password_rule2)
    public TextView mRuleTv2;
    @BindView(R.id.password_rule3)
    public TextView mRuleTv3;
    @BindView(R.id.password_rule4)
    public TextView mRuleTv4;

    @Autowired(name = "key_phone")
    public String phone;
    @Autowired(name = "key_otp_code")
    public String otpCode;
    @Autowired(name = "key_login_passowrd")
    public String loginPassword;
    /**
     * Holds the scene: 0 reset, 1 modify, 2 set.
     */
    @Autowired(name = "key_scenes_new_phone")
    public int scenesNewPhone;
    @Autowired(name = "key_sms_type")
    public int smsType;

    /**
     * Maps the scene to an analytics transaction type. Any other value yields an empty map.
     */
    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> maps = new HashMap<>();
        if (scenesNewPhone == 0) {
            maps.put("transaction_type", "reset login password");
        } else if (scenesNewPhone == 1) {
            maps.put("transaction_type", "change login password");
        } else if (scenesNewPhone == 2) {
            maps.put("transaction_type", "set login password");
        }
        return maps;
    }

    /**
     * @param loginPassword 原始密码
     */
    public static void startModify(Context context, String loginPassword) {
        // Scene 1 carries only the old password; phone and OTP code arrive as null and smsType as
        // 0.
        Intent intent = new Intent(context, SetNewPswActivity.class);
        intent.putExtra("key_login_passowrd", loginPassword);
        intent.putExtra("key_scenes_new_phone", 1);
        context.startActivity(intent);
    }

    /**
     * 重置密码
     */
    public static void startReset(Context context, String phone, String otpCode, int smsType) {
        // Scene 0: reset with a verified phone, its OTP code and the SMS type.
        Intent intent = new Intent(context, SetNewPswActivity.class);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        intent.putExtra("key_sms_type", smsType);
        intent.putExtra("key_scenes_new_phone", 0);
        context.startActivity(intent);
    }

    /**
     * 设置密码
     */
    public static void startSetting(Context context, String phone, String otpCode, int smsType) {
        // Scene 2 carries the same data as a reset; only the scene value differs.
        Intent intent = new Intent(context, SetNewPswActivity.class);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_otp_code", otpCode);
        intent.putExtra("key_sms_type", smsType);
        intent.putExtra("key_scenes_new_phone", 2);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_reset_password;
    }

    @Override
    public void initViews(View view) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        LoginPwdViewModel viewModel = new ViewModelProvider(this).get(LoginPwdViewModel.class);
        pswParams = new PswModifyController(this, phone, otpCode, smsType, loginPassword, scenesNewPhone);
        String title = "";
        // Type 1 shows the modify title, while 0 and 2 share the set title. Other values leave the
        // title empty.
        switch (pswParams.type) {
            case 1:
                title = app.init.tracking.AppUtils.getString2(R.string.personal_modify_password);
                break;
            case 0:
                title = app.init.tracking.AppUtils.getString2(R.string.personal_set_password);
                break;
            case 2:
                title = app.init.tracking.AppUtils.getString2(R.string.personal_set_password);
                break;
            default:
                break;
        }
        setTitle(title);
        // The button stays disabled until passwordWatcher finds a strong first password and a
        // non-empty confirmation.
        mCompleteTv.setEnabled(false);
        // One watcher serves both fields because it rereads both inputs on every change, whichever
        // field was edited.
        mPswFirstEt.addTextChangedListener(passwordWatcher);
        mPswConfirmEt.addTextChangedListener(passwordWatcher);
        // Gaining focus hides the error. Losing focus with a weak password shows just the first
        // failed check, in this order: uppercase, lowercase, digit, special, length. For example,
        // "abcdefgh1!" gets the uppercase message.
        mPswFirstEt.setOnFocusChangeListener((src, hasFocus) -> {
            if (hasFocus) {
                mPswFirstInputlayout.setErrorEnabled(false);
            } else {
                if (!AppUtils.isStrongPassword(firstPsw)) {
                    mPswFirstInputlayout.setErrorEnabled(true);
                    if (!AppUtils.containsUppercase(firstPsw)) {
                        mPswFirstInputlayout.setError(getString(R.string.personal_psw_error_upper_letter));
                    } else if (!AppUtils.containsLowercase(firstPsw)) {
                        mPswFirstInputlayout.setError(getString(R.string.personal_psw_error_lower_letter));
                    } else if (!AppUtils.containsNumeric(firstPsw)) {
                        mPswFirstInputlayout.setError(getString(R.string.personal_psw_error_number));
                    } else if (!AppUtils.containsSpecialChar(firstPsw)) {
                        mPswFirstInputlayout.setError(getString(R.string.personal_psw_error_special_char));
                    } else if (TextUtils.isEmpty(firstPsw) || firstPsw.length() < 8 || firstPsw.length() > 16) {
                        mPswFirstInputlayout.setError(getString(R.string.personal_psw_error_length));
                    }
                }
            }
        });
        setEventInfo("542", "Set_Login_Password_Page");
        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("542001")
                .withElementName("login_password_input")
                .attachFocusListener(mPswFirstEt);
        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("542002")
                .withElementName("confirm_login_password_input")
                .attachFocusListener(mPswConfirmEt);
    }

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null Editable is treated as an empty string, so the length checks below never see
            // null.
            firstPsw = (mPswFirstEt.getText() == null ? "" : CommonUtils.getInputText(mPswFirstEt));
            confirmPsw = mPswConfirmEt.getText() == null ? "" : CommonUtils.getInputText(mPswConfirmEt);
            // Enabling needs only a strong first entry and any confirmation text; the two entries
            // are not compared here.
            boolean correctPsw = AppUtils.isStrongPassword(firstPsw) && !TextUtils.isEmpty(confirmPsw);
            if (correctPsw) {
                mCompleteTv.setEnabled(true);
            } else {
                mCompleteTv.setEnabled(false);
            }

            String pwd = firstPsw;
            boolean containNumber = false; //包含数字
            boolean containLower = false; //包含小写字母
            boolean containUpper = false; //包含大写字母
            boolean containSpecial = false; //包含特殊字符
            //长度8-16位
            int maxLength = 16;
            int minLength = 8;
            // The bounds are inclusive: 7 characters fails, while 8 and 16 pass.
            boolean correctLength = pwd.length() >= minLength && pwd.length() <= maxLength;
            // Only ASCII digits and letters are classed as such. Every other character, including
            // spaces and non-ASCII letters, counts as special. The loop stops once all four
            // classes have been seen.
            for (int i = 0, length = pwd.length(); i < length; i++) {
                // 获取一个字符
                char tempChar = pwd.charAt(i);
                if (tempChar >= '0' && tempChar <= '9') {
                    containNumber = true;
                } else if ((tempChar >= 'a' && tempChar <= 'z')) {
                    containLower = true;
                } else if (tempChar >= 'A' && tempChar <= 'Z') {
                    containUpper = true;
                } else {
                    containSpecial = true;
                }
                if (containNumber && (containLower && containUpper) && containSpecial) {
                    break;
                }
            }
            // Each rule view is enabled while its rule holds, and rule 2 needs both letter cases.
            // For example, "Abc12345" enables rules 1, 2 and 3 and leaves rule 4 off.
            mRuleTv1.setEnabled(containNumber);
            mRuleTv2.setEnabled(containLower && containUpper);
            mRuleTv3.setEnabled(correctLength);
            mRuleTv4.setEnabled(containSpecial);
        }
    };


    @Override
    public void onDestroy() {
        // The watcher and focus listener are detached before super.onDestroy so the views drop
        // their references to this activity. The null checks skip fields that were never bound.
        if (mPswFirstEt != null) {
            mPswFirstEt.removeTextChangedListener(passwordWatcher);
            mPswFirstEt.setOnFocusChangeListener(null);
        }
        if (mPswConfirmEt != null) {
            mPswConfirmEt.removeTextChangedListener(passwordWatcher);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back tap is tagged with the same page id and name set in initViews.
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("542004")
                .withElementName("back_button").track2();
        super.onBackPressed();
    }
}
