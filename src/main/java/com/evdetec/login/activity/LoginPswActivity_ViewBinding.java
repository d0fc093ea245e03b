/*
 * Looks up LoginPswActivity's views in a source view and stores them in the activity's fields.
 * Taps on six views each send an analytics click event tagged with the activity's page id and
 * name, then run an action. Login sends the activity's phone and its password, encoded by
 * AppContext.encode, to the password login endpoint and routes the reply through EmailCallback to
 * the activity's view model. The other handlers go back, open registration, switch to email or OTP
 * login carrying the current loginConfig, or call NavigatorHolder's navigateToSettings.
 */
package com.evdetec.login.activity;

import app.common.CommonUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;


import com.evdetec.common.widget.PhoneEditText;
import com.evdetec.login.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import personal.navigator.NavigatorHolder;
import app.login.viewmodel.EmailViewModel;
import app.login.viewmodel.EmailCallback;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;

/**
 * Binds the views of LoginPswActivity and wires six click handlers. Each listener attached in the
 * constructor is removed in unbind(), so additions need a matching field and cleanup.
 */
public class LoginPswActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null so that a second call can be detected.
   */
  public LoginPswActivity target;

  public View loginView;

  public View backView;

  public View registerView;

  public View emailLoginView;

  public View otpLoginView;

  public View forgetView;

  /**
   * All eleven ids must be in the layout, and typed lookups must match their classes, or the
   * required-view lookups throw.
   */
  public LoginPswActivity_ViewBinding(final LoginPswActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", PhoneEditText.class);
    target.mPhoneInputlayout = Utils.findRequiredViewAsType(source, R.id.phone_inputlayout, "field 'mPhoneInputlayout'", TextInputLayout.class);
    target.mPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.phone_error_tv, "field 'mPhoneErrorTv'", TextView.class);
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswEt'", EditText.class);
    target.mPswInputlayout = Utils.findRequiredViewAsType(source, R.id.psw_inputlayout, "field 'mPswInputlayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'toLogin'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The page id and name are read from the activity at tap time.
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
            .withElementName("Login按钮").withElementId("600003").track2();
        EmailViewModel viewModel = target.viewModel;
        String phone = target.phone;
        // Only the encoded form goes into the request, while target.password itself stays as
        // typed.
        String password = AppContext.encode(target.password);
        AppUtils.showLoadingDialog();
        EmailCallback callback = new EmailCallback(viewModel);
        // Keys phoneNumber and loginPassword form the body of the password login request, and
        // EmailCallback delivers the outcome to the activity's view model observers.
        HashMap map = CommonUtils.newHashMap("phoneNumber", phone, "loginPassword", password);
        RequestBuilder request = HttpClient.request("app/public/phone/password/login");
        request.params(map);
        request.enqueue(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
            .withElementName("关闭按钮（左上角）").withElementId("600008").track2();
        // Goes through the activity's onBackPressed so the login cancellation is reported before
        // closing.
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'clickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
            .withElementName("Register 按钮").withElementId("600005").track2();
        // Registration is opened with the activity as the launching context.
        RegisterActivity.launch(target);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_login_tv, "method 'emailLogin'");
    emailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
            .withElementName("Email login 按钮").withElementId("600007").track2();
        // Passing loginConfig keeps the same configuration when switching login method; initViews
        // has already replaced a null config with a default by then.
        LoginEmailActivity.start(target, target.loginConfig);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_login_tv, "method 'otpLogin'");
    otpLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
            .withElementName("OTP login按钮").withElementId("600006").track2();
        LoginOtpActivity.start(target, target.loginConfig);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'forgetPsw'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
            .withElementId("600004").withElementName("Forget password 按钮").track2();
        NavigatorHolder.getInstance().navigateToSettings(target);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPswActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPhoneInputlayout = null;
    target.mPhoneErrorTv = null;
    target.mPswEt = null;
    target.mPswInputlayout = null;
    target.mLoginTv = null;

    // Each of the six stored views drops its listener, which captures the activity, before the
    // reference is cleared.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    emailLoginView.setOnClickListener(null);
    emailLoginView = null;
    otpLoginView.setOnClickListener(null);
    otpLoginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
