/*
 * Runs the one-time-code step of account binding. It shows the bound phone number with its middle
 * digits masked, and enables the submit view only while the trimmed code passes
 * AppUtils.isAtLeastFourChars. The four observers are built in setupListeners. start and resume
 * register them on the presenter's LiveData through observeResults, and suspend hides the page and
 * removes those same instances, so setupListeners has to run before start. The code-request result
 * restarts the countdown, and a request error is shown on the input layout. A reset result posts
 * error code 3 and a reset error is shown as a toast.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.bean.ConfirmInfoRequestBean;
import com.evdetec.finance.bindingaccount.bean.OTPResultBean;
import com.google.android.material.textfield.TextInputLayout;

import app.livedata.VersionObserver;
import app.ui.base2.BaseHolder;
import app.page.stack.Page;
import app.binding.viewmodel.BindingViewModel;
import app.ui.toolbar.AppEnv;
import app.ui.toolbar.ToolbarStyler;

public class OTPVerificationViewHolder extends BaseHolder<BindingViewModel> implements Page {

    @BindView(R.id.verify_et)
    public CleanableEditText mVerifyEt;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.verify_inputlayout)
    public TextInputLayout mVerifyInputlayout;
    @BindView(R.id.verify_countdown)
    public CountdownTextView mCountdownTv;
    @BindView(R.id.verify_tv)
    public TextView mVerifyTv;

    /**
     * Same object as lifecycleOwner, cast in the constructor, so the owner passed in must be a
     * BaseAppActivity or construction throws ClassCastException.
     */
    public BaseAppActivity activity;
    /**
     * Nothing in this class assigns it, so start sets the toolbar title only when some caller has
     * set this field.
     */
    public ToolbarStyler toaster;
    public LifecycleOwner lifecycleOwner;
    /**
     * The four observer fields are kept so that suspend can remove exactly the instances
     * observeResults registered; removeObserver with a different instance would leave the old one
     * attached.
     */
    public Observer<OTPResultBean> verifyCodeData;
    public Observer<Pair<String, String>> errorData;
    public Observer<String> successData;
    public Observer<Pair<String, String>> toastData;
    /**
     * Copied from presenter.confirmInfo in start and shared with it; the binding's click handlers
     * read phone number, OTP and PIN from it, so they rely on start having run.
     */
    public ConfirmInfoRequestBean confirmInfo;

    public OTPVerificationViewHolder(View view, BindingViewModel presenter, LifecycleOwner lifecycleOwner) {
        super(view, presenter);
        this.lifecycleOwner = lifecycleOwner;
        this.activity = (BaseAppActivity) lifecycleOwner;
    }

    @Override
    public void start(Bundle extras) {
        if (toaster != null) {
            toaster.setTitleRes(R.string.finance_binding_success_to_setpin);
        }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the code
        // is on screen; suspend does not clear it here.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        observeResults();

        //绑定信息
        confirmInfo = presenter.confirmInfo;
        if (confirmInfo != null) {
            // Skipped when the presenter has no confirm info, leaving the phone text view
            // unchanged.
            mPhoneTv.setText(AppUtils.maskMiddleDigits(confirmInfo.getPhoneNumber()));
        }

        show();
    }

    @Override
    public boolean close() {
        // setValue delivers synchronously and must be called on the main thread; returning true
        // reports the close as handled.
        presenter.getErrorCodeLiveData().setValue(3);
        return true;
    }

    @Override
    public void resume() {
        // Re-registers the observers that suspend removed, so results arriving while suspended are
        // delivered again on resume if the LiveData still holds them.
        observeResults();
        show();
    }

    @Override
    public void suspend() {
        hide();

        presenter.getOtpLiveData().removeObserver(verifyCodeData);
        presenter.getOtpErrorLiveData().removeObserver(errorData);
        presenter.resetPinLiveData.removeObserver(successData);
        presenter.resetPinErrorLiveData.removeObserver(toastData);

    }

    @Override
    public void setupListeners() {
        mCountdownTv.setEnabled(true);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an error that errorData put on the layout, so a stale message
                // never sits over a new code.
                mVerifyInputlayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text may be null, so it falls back to an empty string; trimming means
                // surrounding spaces never count toward enabling the submit view.
                String text = mVerifyEt.getText() == null ? "" : mVerifyEt.getText().toString().trim();
                if (AppUtils.isAtLeastFourChars(text)) {
                    mVerifyTv.setEnabled(true);
                } else {
                    mVerifyTv.setEnabled(false);
                }
            }
        };
        mVerifyEt.addTextChangedListener(textWatcher);

        verifyCodeData = new VersionObserver<OTPResultBean>() {
            @Override
            public void onVersionChanged(OTPResultBean result) {
                AppUtils.dismissLoadingDialog();
                // 检测环境，自动添加验证码
                if (AppEnv.isDebugEnv() && result != null && !TextUtils.isEmpty(result.getVerifyCode())) {
                    mVerifyEt.setText(result.getVerifyCode());
                }
                // Runs for every delivered result, including null, so a successful request always
                // restarts the resend countdown.
                mCountdownTv.startCountdown();
            }
        };
        errorData = new VersionObserver<Pair<String, String>>() {
            @Override
            public void onVersionChanged(Pair<String, String> result) {
                AppUtils.dismissLoadingDialog();
                mVerifyInputlayout.setErrorEnabled(true);
                // Only the second element of the pair is shown; the result must be non-null or
                // this line throws.
                mVerifyInputlayout.setError(result.second);
            }
        };

        successData = new VersionObserver<String>() {
            @Override
            public void onVersionChanged(String result) {
                // postValue lets the code-3 signal be queued from any thread; delivery happens
                // later on the main thread.
                presenter.getErrorCodeLiveData().postValue(3);
            }
        };

        toastData = new VersionObserver<Pair<String, String>>() {
            @Override
            public void onVersionChanged(Pair<String, String> result) {
                AppUtils.dismissLoadingDialog();
                // A reset failure is shown as a toast rather than on the input layout, which stays
                // free of errors.
                ToastUtils.show(result.second);
            }
        };
    }

    @Override
    public void setupViews() {
        // The submit view starts disabled; only the text watcher turns it on.
        mVerifyTv.setEnabled(false);
    }

    /**
     * LiveData ignores a second observe call with the same observer and owner, so calling this
     * from both start and resume without a suspend in between does not add duplicates.
     */
    public final void observeResults() {
        presenter.getOtpLiveData().observe(lifecycleOwner, verifyCodeData);
        presenter.getOtpErrorLiveData().observe(lifecycleOwner, errorData);
        presenter.resetPinLiveData.observe(lifecycleOwner, successData);
        presenter.resetPinErrorLiveData.observe(lifecycleOwner, toastData);
    }

}
