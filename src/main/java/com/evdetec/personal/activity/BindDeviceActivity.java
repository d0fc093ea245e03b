/*
 * Screen that binds this device to the signed-in account. It shows the current user's masked phone
 * number, lets the user request an OTP and type it in, and closes once the bind reply arrives.
 * Button clicks are wired in the matching view-binding class, which reads the viewModel and
 * phoneNumber fields set here, so initViews has to run before either button is used. Results come
 * back through three LiveData fields of BindDeviceViewModel that initViews observes: the OTP
 * reply, an error pair and the bind reply.
 */
package com.evdetec.personal.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.toolbar.AppEnv;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.BindDeviceViewModel;

/**
 * Binds the device to the account after OTP verification.
 */
public class BindDeviceActivity extends BaseAppActivity {

    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.verify_countdown)
    public CountdownTextView mCountdownTv;
    @BindView(R.id.verify_inputlayout)
    public TextInputLayout mVerifyInputlayout;
    @BindView(R.id.verify_et)
    public CleanableEditText mVerifyEt;
    @BindView(R.id.verify_tv)
    public TextView mVerifyTv;

    public BindDeviceViewModel viewModel;
    /**
     * Stays null when no user info is available; the binding class still passes it to both the OTP
     * and the bind requests.
     */
    public String phoneNumber;

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler)toolbarStyle).setTitleRes(R.string.personal_bind_device_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_bind_device_layout;
    }

    @Override
    public void initViews(View root) {

        // The request-code view starts enabled, while the confirm view stays disabled until the
        // watcher sees a valid code.
        mCountdownTv.setEnabled(true);
        mVerifyTv.setEnabled(false);

        UserInfo info = AppUtils.getUserInfoService().getUserInfo();
        if (info != null) {
            phoneNumber = info.getPhoneNumber();
            // Only the masked form is shown; the raw number is kept in phoneNumber for the
            // requests.
            mPhoneTv.setText(AppUtils.maskMiddleDigits(phoneNumber));
        }

        // Created directly rather than through a ViewModelProvider, so a recreated activity gets a
        // fresh instance with no earlier results.
        viewModel = new BindDeviceViewModel();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing clears an error previously shown by the pendingCredentials observer.
                mVerifyInputlayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field instead of s and trims it, so surrounding spaces do not fail the
                // format check.
                String matcherStr = mVerifyEt.getText() == null ? "" : mVerifyEt.getText().toString().trim();
                if (AppUtils.isValidOtpCode(matcherStr)) {
                    mVerifyTv.setEnabled(true);
                } else {
                    mVerifyTv.setEnabled(false);
                }
            }
        };

        mVerifyEt.addTextChangedListener(watcher);

        // Each OTP reply hides the loading dialog, prefills the code in debug builds and starts
        // the resend countdown.
        viewModel.otpResult.observe(this, otpCodeEntity -> {
            AppUtils.dismissLoadingDialog();
            fillVerifyCode(otpCodeEntity);
            mCountdownTv.startCountdown();
        });

        // the error data is created on first use
        if (viewModel.pendingCredentials == null) {
            viewModel.pendingCredentials = new MutableLiveData<>();
        }
        // data.second holds the error message; an empty message only dismisses the dialog and
        // leaves the input error as it was.
        viewModel.pendingCredentials.observe(this, data -> {
            AppUtils.dismissLoadingDialog();
            if (!TextUtils.isEmpty(data.second)) {
                mVerifyInputlayout.setErrorEnabled(true);
                mVerifyInputlayout.setError(data.second);
            }
        });

        // Any emission counts as success: the value is not inspected before the toast and finish.
        viewModel.deviceMessage.observe(this, data -> {
            ToastUtils.show(app.init.tracking.AppUtils.getString2(R.string.personal_bind_device_success));
            finish();
        });
    }

    public final void fillVerifyCode(OtpCodeEntity entity) {
        // The code is copied in only in the debug environment and only when present; setText
        // triggers the watcher, which enables confirm if the code is valid.
        if (AppEnv.isDebugEnv() && entity != null && !TextUtils.isEmpty(entity.verifyCode)) {
            mVerifyEt.setText(entity.verifyCode);
        }
    }
}
