/*
 * First step of changing the login password: the user enters the current password. A watcher keeps
 * the text in password and enables the complete button only when isStrongPassword accepts it. The
 * binding class's click handler sends that value for checking, and when resetSuccess fires this
 * screen opens SetNewPswActivity with the same password and closes.
 */
package com.evdetec.personal.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.ReceiverViewModel;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;

public class ModifyPswActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.psw_et) public EditText mPswFirstEt;
    @BindView(R.id.complete_tv) public TextView mCompleteTv;

    /**
     * Updated on every edit; read both by the binding's click handler and by the resetSuccess
     * observer.
     */
    public String password;
    public ReceiverViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPswActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_modify_psw;
    }

    @Override
    public void initViews(View view) {
        // 埋点
        setEventInfo("541", "Verify_Current_Login_Password_Page");
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the password
        // is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        viewModel = new ViewModelProvider(this).get(ReceiverViewModel.class);
        setTitle(getString(R.string.personal_modify_password));
        // Disabled at first because the field starts empty.
        mCompleteTv.setEnabled(false);
        mPswFirstEt.addTextChangedListener(textWatcher);

        // Finishing here means Back from the new-password screen does not return to this step.
        viewModel.resetSuccess.observe(this, it -> {
            SetNewPswActivity.startModify(this, password);
            finish();
        });

        // 输入框埋点
        TextInputEvent inputEvent = new TextInputEvent();
        inputEvent.withPageName(eventName).withPageId(eventCategory).withElementId("541001").withElementName("current_login_password_input");
        // The input event is reported through focus changes on the password field.
        inputEvent.attachFocusListener(mPswFirstEt);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null text becomes "" so isStrongPassword always gets a string.
            password = mPswFirstEt.getText() == null ? "" : mPswFirstEt.getText().toString();
            if (AppUtils.isStrongPassword(password)) {
                mCompleteTv.setEnabled(true);
            } else {
                mCompleteTv.setEnabled(false);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The back event is tracked before super, which finishes the activity.
        ClickEventBuilder clickEvent = new ClickEventBuilder();
        clickEvent.withPageName(eventName).withPageId(eventCategory).withElementId("541003").withElementName("back_button").track2();

        super.onBackPressed();
    }

}
