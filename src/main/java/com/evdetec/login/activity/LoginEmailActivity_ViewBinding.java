/*
 * Butter Knife binding for LoginEmailActivity that assigns its views and sets click handlers for
 * login, back, register and forgot password. Each handler first tracks a click event with its own
 * element id and then acts on the target activity. The login handler builds the email login
 * request from the activity's cached email and password and its view model. unbind clears the view
 * fields and listeners so the views no longer hold the activity.
 */
package com.evdetec.login.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


import com.evdetec.login.R;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import personal.navigator.NavigatorHolder;
import app.login.viewmodel.PhoneLoginCallback;
import app.login.viewmodel.PhoneLoginViewModel;

import java.util.HashMap;

public class LoginEmailActivity_ViewBinding implements Unbinder {
  public LoginEmailActivity target;

  public View loginView;

  public View backView;

  public View registerView;

  public View forgetView;

  public LoginEmailActivity_ViewBinding(LoginEmailActivity target, View source) {
    this.target = target;

    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mEmailInputlayout = Utils.findRequiredViewAsType(source, R.id.email_inputlayout, "field 'mEmailInputlayout'", TextInputLayout.class);
    target.mEmailErrorTv = Utils.findRequiredViewAsType(source, R.id.email_error_tv, "field 'mEmailErrorTv'", TextView.class);
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswEt'", EditText.class);
    target.mPswInputlayout = Utils.findRequiredViewAsType(source, R.id.psw_inputlayout, "field 'mPswInputlayout'", TextInputLayout.class);
    View view;
    // The login view is found once, cast into mLoginTv and also kept in loginView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'toLogin'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener drops a click that comes right after another, which limits
    // accidental double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ClickEventBuilder event = new ClickEventBuilder();
        event.withElementName("Login 按钮");
        event.withElementId("620003");
        event.track2();
        // The email and password come from the fields set by the activity's TextWatcher. The
        // button can only be clicked once they have passed validation.
        PhoneLoginViewModel viewModel = target.viewModel;
        String email = target.email;
        // The password is encoded with AppContext.encode before it goes into the request; the
        // email is sent as it is.
        String password = AppContext.encode(target.password);
        // The loading dialog is shown before the request is queued.
        AppUtils.showLoadingDialog();
        PhoneLoginCallback callback = new PhoneLoginCallback(viewModel);
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("loginPassword", password);
        // The email goes under "email" and the password under "loginPassword". The reply is
        // handled by PhoneLoginCallback, built on the activity's view model.
        RequestBuilder request = HttpClient.request("app/public/email/login");
        request.params(params);
        request.enqueue(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ClickEventBuilder event = new ClickEventBuilder();
        event.withElementName("返回按钮（左上角）");
        event.withElementId("620006");
        event.track2();
        // The back arrow goes through onBackPressed so handleLoginCancel runs just as it does for
        // the system back key.
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'gotoRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ClickEventBuilder event = new ClickEventBuilder();
        event.withElementName("Register 按钮");
        event.withElementId("620005");
        event.track2();
        // Register opens RegisterActivity with the activity as the launching context.
        RegisterActivity.launch(target);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'forgetPsw'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ClickEventBuilder event = new ClickEventBuilder();
        event.withElementName("Forget password 按钮");
        event.withElementId("620004");
        event.track2();
        // The forgot-password handler navigates through NavigatorHolder's settings route.
        NavigatorHolder.getInstance().navigateToSettings(target);
      }
    });
  }

  @Override
  public void unbind() {
    LoginEmailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEt = null;
    target.mEmailInputlayout = null;
    target.mEmailErrorTv = null;
    target.mPswEt = null;
    target.mPswInputlayout = null;
    target.mLoginTv = null;

    // Each listener is removed before its view reference is dropped, so none of the views keeps
    // the anonymous listeners, and through them the activity, alive.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
