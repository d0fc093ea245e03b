/*
 * Binds RegisterActivity's layout views to its fields and attaches debounced click handlers for
 * register, login, OTP request, skip and back. Each clicked view is stored so unbind can detach
 * it. The handlers read the activity's cached phone and OTP and its view model. Network results
 * come back through callback objects built on that view model, which the activity observes. unbind
 * clears the activity's view fields and listeners once and throws if called again.
 */
package com.evdetec.login.activity;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.common.widget.PhoneEditText;
import com.evdetec.login.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.analytics.event.ClickEventBuilder;
import app.login.repository.OtpRepository;
import app.login.viewmodel.AccountViewModel;
import app.login.viewmodel.AdjustCallback;
import app.login.viewmodel.PhoneOtpCallback;

import java.util.HashMap;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View registerButton;

  public View loginButton;

  public View countdownView;

  public View skipButton;

  public View backButton;

  /**
   * Each required lookup fails if the view is missing from the layout or has the wrong type, so
   * layout IDs and field types must stay in step.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", PhoneEditText.class);
    target.mPhoneInputlayout = Utils.findRequiredViewAsType(source, R.id.phone_inputlayout, "field 'mPhoneInputlayout'", TextInputLayout.class);
    target.mInvitationInputlayout = Utils.findRequiredViewAsType(source, R.id.invitation_inputlayout, "field 'mInvitationInputlayout'", TextInputLayout.class);
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'mVerifyEt'", TextInputEditText.class);
    target.mInvitationEt = Utils.findRequiredViewAsType(source, R.id.invitation_et, "field 'mInvitationEt'", TextInputEditText.class);
    target.mVerifyInputlayout = Utils.findRequiredViewAsType(source, R.id.verify_inputlayout, "field 'mVerifyInputlayout'", TextInputLayout.class);
    target.mCouponsIv = Utils.findRequiredViewAsType(source, R.id.coupons_iv, "field 'mCouponsIv'", ImageView.class);
    target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.coupons_tv, "field 'mCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'registerNow'");
    target.mRegisterTv = Utils.castView(view, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
    registerButton = view;
    // Debouncing drops rapid repeat taps. The invitation code is trimmed and stored at click time,
    // while phone and OTP come from the watcher cache. inviteCode is left out of the request when
    // empty, and the result reaches the view model through AdjustCallback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RegisterActivity activity = target;
        String invitationCode = AppUtils.getTrimmedText(activity.mInvitationEt);
        activity.invitationCode = invitationCode;
        AccountViewModel viewModel = activity.viewModel;
        String phone = activity.phone;
        String verifyCode = activity.verifyCode;
        AppUtils.showLoadingDialog();
        AdjustCallback callback = new AdjustCallback(viewModel);
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("otpCode", verifyCode);
        if (!TextUtils.isEmpty(invitationCode)) {
          params.put("inviteCode", invitationCode);
        }
        RequestBuilder builder = HttpClient.request("app/public/api/check/register");
        builder.params(params);
        builder.enqueue(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'toLogin'");
    // The cast result is discarded, so the login view is only type-checked and is not stored on
    // the activity.
    Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RegisterActivity activity = target;
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.withElementName("Login");
        clickEventBuilder.withElementId("630008");
        clickEventBuilder.withPageId(activity.eventCategory);
        clickEventBuilder.withPageName(activity.eventName);
        clickEventBuilder.track2();
        // Login opens before this screen finishes, and openLoginPage reads registeredPhone and
        // phone first.
        activity.openLoginPage();
        activity.finish();
      }
    });
    target.mPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.phone_error_tv, "field 'mPhoneErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_countdown, "field 'mCountdownTv' and method 'getVerifyCode'");
    target.mCountdownTv = Utils.castView(view, R.id.verify_countdown, "field 'mCountdownTv'", CountdownTextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RegisterActivity activity = target;
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.withElementId("630003");
        clickEventBuilder.withElementName("Get OTP");
        clickEventBuilder.track2();
        AccountViewModel viewModel = activity.viewModel;
        String phone = activity.phone;
        AppUtils.showLoadingDialog();
        // The OTP result reaches the view model through PhoneOtpCallback, which feeds the
        // otpEntity observer in the activity.
        OtpRepository.getInstance().requestOtpCode(phone, 1, new PhoneOtpCallback(viewModel));
        // The OTP field is made focusable and focused first, so the keyboard below opens on it.
        activity.mVerifyEt.setFocusable(true);
        activity.mVerifyEt.setFocusableInTouchMode(true);
        activity.mVerifyEt.requestFocus();
        // Show the keyboard for the OTP field
        if (activity.getCurrentFocus() != null) {
          View currentFocus = activity.getCurrentFocus();
          if (currentFocus != null && currentFocus.getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) currentFocus.getContext()
                .getSystemService("input_method");
            if (inputMethodManager != null) {
              inputMethodManager.showSoftInput(currentFocus, 1);
            }
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'mSkipTv' and method 'goMainActivity'");
    target.mSkipTv = Utils.castView(view, R.id.skip_tv, "field 'mSkipTv'", TextView.class);
    skipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BaseAppActivity activity = target;
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.withElementName("跳过，再看看");
        clickEventBuilder.withElementId("630010");
        clickEventBuilder.withPageId(activity.eventCategory);
        clickEventBuilder.withPageName(activity.eventName);
        clickEventBuilder.track2();
        // Navigates to the main route without finishing this screen.
        ARouter.getInstance().build("/main/BNCMainActivity").navigation();
      }
    });
    // The back view has no field, so it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RegisterActivity activity = target;
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.withElementName("返回按钮（左上角）");
        clickEventBuilder.withElementId("630009");
        clickEventBuilder.withPageId(activity.eventCategory);
        clickEventBuilder.withPageName(activity.eventName);
        clickEventBuilder.track2();
        activity.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPhoneInputlayout = null;
    target.mInvitationInputlayout = null;
    target.mVerifyEt = null;
    target.mInvitationEt = null;
    target.mVerifyInputlayout = null;
    target.mCouponsIv = null;
    target.mCouponsTv = null;
    target.mRegisterTv = null;
    target.mPhoneErrorTv = null;
    target.mCountdownTv = null;
    target.mSkipTv = null;

    // Listeners are cleared on the stored views so the anonymous handlers no longer hold the
    // activity.
    registerButton.setOnClickListener(null);
    registerButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    skipButton.setOnClickListener(null);
    skipButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
