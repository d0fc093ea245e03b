/*
 * Looks up LoginOtpActivity's views in a source view and stores them in the activity's fields.
 * Taps on login, countdown, back and register each send an analytics click event and then run an
 * action. The login and countdown handlers read the activity's viewModel, phone and verifyCode at
 * tap time, show a loading dialog and pass the outcome to a callback built around that view model.
 * The four clickable views are kept in fields only so that unbind() can detach their listeners,
 * and unbind() works once per binding.
 */
package com.evdetec.login.activity;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.common.view.CountdownTextView;
import com.evdetec.common.widget.PhoneEditText;
import com.evdetec.login.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.login.repository.OtpRepository;
import app.login.viewmodel.PasswordCallback;
import app.login.viewmodel.OtpSendCallback;
import app.login.viewmodel.OtpViewModel;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;

/**
 * Binds the views of LoginOtpActivity and wires its click handlers. Every field set and every
 * listener attached in the constructor is cleared again in unbind(), so the two must change together.
 */
public class LoginOtpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  public LoginOtpActivity target;

  public View loginView;

  public View countdownView;

  public View backView;

  public View registerView;

  /**
   * Each required lookup throws if its id is missing from source or, for typed lookups, if the
   * view has another class, so the layout must contain all nine ids.
   */
  public LoginOtpActivity_ViewBinding(final LoginOtpActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", PhoneEditText.class);
    target.mPhoneInputlayout = Utils.findRequiredViewAsType(source, R.id.phone_inputlayout, "field 'mPhoneInputlayout'", TextInputLayout.class);
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'mVerifyEt'", TextInputEditText.class);
    target.mPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.phone_error_tv, "field 'mPhoneErrorTv'", TextView.class);
    target.mVerifyInputlayout = Utils.findRequiredViewAsType(source, R.id.verify_inputlayout, "field 'mVerifyInputlayout'", TextInputLayout.class);
    // login_tv is both a field and a click target, so it is looked up once untyped, cast for the
    // field, and kept as loginView for later cleanup.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'toLogin'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withElementName("Login 按钮").withElementId("610004").track2();
        // Phone, code and view model are read on each tap, not at bind time, so the request
        // carries whatever the activity holds at that moment.
        OtpViewModel viewModel = target.viewModel;
        String phone = target.phone;
        String verifyCode = target.verifyCode;
        AppUtils.showLoadingDialog();
        PasswordCallback callback = new PasswordCallback(viewModel);
        // The body sends the phone under phoneNumber and the code under otpCode to the OTP login
        // endpoint, and PasswordCallback delivers the result to the view model.
        HashMap map = CommonUtils.newHashMap("phoneNumber", phone, "otpCode", verifyCode);
        RequestBuilder request = HttpClient.request("app/public/phone/otp/login");
        request.params(map);
        request.enqueue(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_countdown, "field 'mCountdownTv' and method 'getVerifyCode'");
    target.mCountdownTv = Utils.castView(view, R.id.verify_countdown, "field 'mCountdownTv'", CountdownTextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withElementName("Get OTP 按钮").withElementId("610002").track2();
        OtpViewModel viewModel = target.viewModel;
        String phone = target.phone;
        AppUtils.showLoadingDialog();
        // Only the phone goes with this request, and OtpSendCallback passes the result back to the
        // same view model.
        OtpRepository.getInstance().requestOtpCode(phone, 2, new OtpSendCallback(viewModel));
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withElementName("返回按钮（左上角）").withElementId("610006").track2();
        // Delegates to the activity's own back handling instead of finishing it directly.
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'clickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withElementName("Register 按钮").withElementId("610005").track2();
        target.navigateToRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginOtpActivity target = this.target;
    // The first call already nulled target, so a repeated unbind() fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPhoneInputlayout = null;
    target.mVerifyEt = null;
    target.mPhoneErrorTv = null;
    target.mVerifyInputlayout = null;
    target.mLoginTv = null;
    target.mCountdownTv = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
