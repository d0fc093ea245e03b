/*
 * Password login screen where the user enters a phone number and password, and the login button is
 * enabled only for a valid pair. The login request itself is fired from the view binding, which
 * uses the phone and password fields kept here. Outcomes arrive through EmailViewModel's live
 * data: a user object completes login, the verified signal shows an unregistered-phone message
 * with a register link, and error text goes either to the password field or to a dialog. A
 * LoginSuccessEvent on the bus finishes the screen, and back reports a cancelled login before
 * closing.
 */
package com.evdetec.login.activity;

import app.common.CommonUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.PhoneEditText;
import com.evdetec.login.R;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.google.android.material.textfield.TextInputLayout;

import app.rx.bind.RxBus;
import app.base.util.statusbar.StatusBarUtils;
import app.storage.MmkvStore;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;
import app.login.session2.SessionManager;
import app.login.ui.PswRegisterSpan;
import app.login.viewmodel.EmailViewModel;
import app.analytics.event.TextInputEvent;

@Route(path = "/login/LoginPswActivity")
public class LoginPswActivity extends BaseAppActivity<ToolbarStyler> {

  @BindView(R.id.phone_et)
  public PhoneEditText mPhoneEt;
  @BindView(R.id.phone_inputlayout)
  public TextInputLayout mPhoneInputlayout;
  @BindView(R.id.psw_et)
  public EditText mPswEt;
  @BindView(R.id.psw_inputlayout)
  public TextInputLayout mPswInputlayout;
  @BindView(R.id.phone_error_tv)
  public TextView mPhoneErrorTv;
  @BindView(R.id.login_tv)
  public TextView mLoginTv;

  /**
   * Created in initViews; the binding's login handler reads it to build the request callback.
   */
  public EmailViewModel viewModel;
  /**
   * Kept current by textWatcher and read by the login click handler.
   */
  public String password;
  /**
   * Phone number that was last reported unregistered; it is only written in this class.
   */
  public String errorPhone;

  /**
   * Set by ARouter injection or loadPhone, then overwritten by textWatcher after every edit of
   * either field, so after any edit it matches the phone field.
   */
  @Autowired(name = "key_phone")
  public String phone;
  @Autowired(name = "key_login_config")
  public LoginConfig loginConfig;

  public static void start(Context context) {
    CommonUtils.startActivity(context, LoginPswActivity.class);
  }

  public static void start(Context context, LoginConfig loginConfig) {
    Intent intent = new Intent(context, LoginPswActivity.class);
    intent.putExtra("key_login_config", loginConfig);
    context.startActivity(intent);
  }

  public static void start(Context context, String phone) {
    Intent intent = new Intent(context, LoginPswActivity.class);
    intent.putExtra("key_phone", phone);
    context.startActivity(intent);
  }

  /**
   * Starts from the application context, which has no task of its own, hence
   * FLAG_ACTIVITY_NEW_TASK.
   */
  public static void startNewTask(LoginConfig loginConfig) {
    Intent intent = new Intent(AppContext.context, LoginPswActivity.class);
    intent.putExtra("key_login_config", loginConfig);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    AppContext.context.startActivity(intent);
  }

  /**
   * One watcher serves both fields: any edit clears every error display, then the button state is
   * recomputed from both values.
   */
  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      mPhoneErrorTv.setVisibility(View.GONE);
      mPhoneInputlayout.setErrorEnabled(false);
      mPswInputlayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
      phone = mPhoneEt.getPhone();
      password = AppUtils.getTrimmedText(mPswEt);
      // Example: a phone that passes isValidAccountNumber with an empty password keeps the button
      // disabled, and typing one password character enables it.
      if (AppUtils.isValidAccountNumber(phone)
          && !TextUtils.isEmpty(password)) {
        mLoginTv.setEnabled(true);
      } else {
        mLoginTv.setEnabled(false);
      }
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.login_activity_psw_login;
  }

  @Override
  public void configureOptions(ToolbarConfig<ToolbarStyler> options) {
    options.toolbarEnabled = false;
  }

  @Override
  public void initViews(View view) {
    setEventInfo("600", "Password_Login_Page");
    // FLAG_SECURE keeps the password screen out of screenshots and off non-secure displays.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    StatusBarUtils.setLightStatusBar(this, false);
    // Falls back to a default config so the success, cancel and navigation paths never receive
    // null.
    if (loginConfig == null) {
      loginConfig = new LoginConfig();
    }
    // Runs before the watchers are attached, so this setText does not reach textWatcher.
    loadPhone(getIntent());
    viewModel = new ViewModelProvider(this).get(EmailViewModel.class);
    mLoginTv.setEnabled(false);
    mPhoneEt.addTextChangedListener(textWatcher);
    mPswEt.addTextChangedListener(textWatcher);

    // Gaining focus clears the errors; losing focus flags the phone only when it is non-empty and
    // invalid, so an empty field shows no error.
    mPhoneEt.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        mPhoneInputlayout.setErrorEnabled(false);
        mPhoneErrorTv.setVisibility(View.GONE);
      } else if (!TextUtils.isEmpty(phone)
          && !AppUtils.isValidAccountNumber(phone)) {
        mPhoneInputlayout.setErrorEnabled(true);
        mPhoneInputlayout.setError(getString(R.string.login_input_error));
      }
    });

    // Phone
    new TextInputEvent()
        .withPageId(eventCategory)
        .withPageName(eventName).withElementName("Phone number 输入").withElementId("600001")
        .attachFocusListener(mPhoneEt);
    // A login success elsewhere closes this screen; finish is scheduled on the main thread
    // whichever thread delivers the event.
    RxBus.ofType(LoginSuccessEvent.class).bindActivity(this)
        .subscribe(loginSuccessEvent -> io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(this::finish));
    viewModel.userLiveData.observe(this, this::onLoginSuccess);
    viewModel.verified.observe(this, this::onPhoneUnregistered);
    viewModel.emailError.observe(this, s -> {
      mPswInputlayout.setErrorEnabled(true);
      mPswInputlayout.setError(s);
    });
    viewModel.errorMessage.observe(this, this::showError);

    // A phone from the current session takes priority over the intent or stored value, and this
    // setText fires textWatcher, which reloads phone from the field.
    UserInfo userInfo = SessionManager.getInstance().userInfo;
    String phone_number = userInfo != null && !TextUtils.isEmpty(userInfo.getPhoneNumber()) ? userInfo.getPhoneNumber() : "";
    if (!TextUtils.isEmpty(phone_number)) {
      mPhoneEt.setText(phone_number);
      mPhoneEt.setSelection(phone_number.length());
    } else {
      loadPhone(getIntent());
    }

    // Password
    new TextInputEvent()
        .withPageId(eventCategory)
        .withPageName(eventName).withElementName("Password 输入").withElementId("600002")
        .attachFocusListener(mPswEt);
  }

  /**
   * Reads the intent's key_phone extra, falling back to the last_login_phone value in MmkvStore
   * and then to an empty string.
   */
  public final void loadPhone(Intent intent) {
    phone = intent.getStringExtra("key_phone");
    if (TextUtils.isEmpty(phone)) {
      phone = MmkvStore.getString("last_login_phone", "");
    }
    mPhoneEt.setText(phone);
  }

  public void onLoginSuccess(UserInfo info) {
    AppUtils.onLoginSuccess(this, info, loginConfig, eventCategory);
  }

  public void onPhoneUnregistered(Boolean aBoolean) {
    errorPhone = phone;
    String text = getString(R.string.login_unregistered_phone_error);
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    // The subset text must occur inside the message; otherwise indexOf gives -1 and setSpan throws
    // for the negative start.
    int start = text.indexOf(app.init.tracking.AppUtils.getString2(R.string.login_unregistered_phone_error_subset));
    // The span runs from the subset to the end of the message, and LinkMovementMethod is needed
    // for taps on the span to be delivered.
    builder.setSpan(new PswRegisterSpan(this), start, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    mPhoneErrorTv.setMovementMethod(LinkMovementMethod.getInstance());
    mPhoneErrorTv.setText(builder);
    mPhoneErrorTv.setVisibility(View.VISIBLE);
  }

  /**
   * 处理ui显示
   */
  public final void showError(String msg) {
    AppUtils.showLogoutDialog(this, msg);
  }

  @Override
  public void onBackPressed() {
    // Reports the cancellation with the current config before super closes the screen.
    AppUtils.handleLoginCancel(loginConfig);
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    // The null checks cover fields that unbinding has already cleared.
    if (mPhoneEt != null) {
      mPhoneEt.setOnFocusChangeListener(null);
      mPhoneEt.removeTextChangedListener(textWatcher);
    }
    if (mPswEt != null) {
      mPswEt.removeTextChangedListener(textWatcher);
    }
    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A reused instance picks up the phone from the newly delivered intent.
    loadPhone(intent);
  }
}
