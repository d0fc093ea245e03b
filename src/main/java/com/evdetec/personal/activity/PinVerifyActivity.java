/*
 * Asks the user for their PIN on an on-screen keyboard, checks it with the server and reports the
 * result. Intent extras set the title, the prompt, an action tag and whether a PIN change follows.
 * Once the PIN field is full, the PIN is encoded and posted to the verify endpoint.
 * PasswordSmsCallback feeds the view model: a phoneNumber update means success and an errorMessage
 * update means failure. On success the result is posted with the action on RxBus,
 * SetNewPinActivity opens if in modify mode, and the screen closes.
 */
package com.evdetec.personal.activity;

import core.util.AppContext;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.evdetec.personal.R2;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import app.bank.common.net.AppUtils;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxBus;
import app.security.viewmodel.PasswordSmsCallback;
import app.security.viewmodel.SmsLoginViewModel;
import app.ui.toolbar.ToolbarStyler;
import app.input.keyboard.bind.KeyboardBinder;
import personal.model.PairValueBean;

import java.util.HashMap;

@Route(path = "/personal/PinVerifyActivity")
public class PinVerifyActivity extends BaseAppActivity<ToolbarStyler> {

  /**
   * 标题(Activity名)
   */
  @Autowired(name = "key_title")
  public String title;

  /**
   * 提示文字
   */
  @Autowired(name = "key_message")
  public String message;

  /**
   * 事件
   */
  @Autowired(name = "key_action")
  public String action;


  /**
   * action 验证身份修改 pin
   */
  @Autowired(name = "key_is_modify_pin")
  public boolean isModifyPin;


  @BindView(R2.id.enter_pin_title)
  public TextView mPinTitleTv;

  @BindView(R2.id.pin_tip_tv)
  public TextView mPinTipTv;

  @BindView(R2.id.pin_et)
  public SeparatedEditText mPinEt;

  @BindView(R2.id.virtual_keyboard)
  public VirtualKeyboardView mVirtualKeyboard;

  public SmsLoginViewModel viewModel;
  public String pin;

  public static void startModify(Context context, String action) {
    Intent intent = new Intent(context, PinVerifyActivity.class);
    intent.putExtra("key_title", action);
    intent.putExtra("key_is_modify_pin", true);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.personal_layout_pin;
  }

  @Override
  public void initViews(View view) {
    // FLAG_SECURE keeps the PIN screen out of screenshots and the recent-apps preview.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    viewModel = new ViewModelProvider(this).get(SmsLoginViewModel.class);

    setTitle(title);

    // The binder connects the on-screen keyboard to the PIN field, with random key order turned
    // off.
    KeyboardBinder keyboardBinder = new KeyboardBinder();
    mVirtualKeyboard.setRandomNumber(false);
    mVirtualKeyboard.setRandomNumber(false);
    keyboardBinder.bind(this, mPinEt, mVirtualKeyboard);
    // A caller-provided message replaces the default enter-PIN prompt; null or empty falls back to
    // the string resource.
    if (!TextUtils.isEmpty(message)) {
      mPinTitleTv.setText(message);
    } else {
      mPinTitleTv.setText(app.init.tracking.AppUtils.getString2(R.string.personal_enter_pin));
    }

    mPinTipTv.setVisibility(View.GONE);
    mPinEt.setTextChangedListener(inputListener);

    // The value from the view model and the caller's action are posted as one pair. In modify
    // mode, the plain PIN typed here, not the encoded one, goes to SetNewPinActivity.
    viewModel.phoneNumber.observe(this, (result) -> {
      RxBus.post(new PairValueBean(result, action));
      if (isModifyPin) {
        SetNewPinActivity.startModify(this, pin);
      }
      finish();
    });
    viewModel.errorMessage.observe(this, this::showError);
  }

  /**
   * Elapsed-realtime of the last accepted PIN submission; 0 means none has been accepted yet.
   */
  public long lastInputTime;


  @SuppressWarnings("ConstantConditions")
  public SeparatedEditText.TextChangedListener inputListener = new SeparatedEditText.TextChangedListener() {
    @Override
    public void textChanged(CharSequence text) {

    }

    @Override
    public void textCompleted(CharSequence text) {

    //防止短时间多次调用
      long now = SystemClock.elapsedRealtime();
      // A completed entry is sent only if none was accepted before or at least 1000 ms have
      // passed. For example, entries at 5000 ms and 5600 ms send once, and a third at 6100 ms
      // sends again. elapsedRealtime keeps this check unaffected by wall-clock changes.
      if ((lastInputTime == 0 || (now - lastInputTime) >= 1000)) {
        lastInputTime = now;
        pin = text.toString();
        // Only the encoded form goes into the request and the callback; the plain PIN stays in the
        // pin field for the modify flow.
        String encodedPin = AppContext.encode(pin);
        AppUtils.showLoadingDialog();
        PasswordSmsCallback callback = new PasswordSmsCallback(viewModel, encodedPin);
        HashMap<String, String> map = new HashMap<>();
        map.put("pin", encodedPin);
        RequestBuilder builder = HttpClient.request("app/private/verify/pin");
        builder.params(map);
        builder.enqueue(callback);
      }
    }
  };

  /**
   * Every error clears the typed PIN so the user must enter it again; the red tip appears only
   * when the error text is non-empty.
   */
  public void showError(String errorText) {
    mPinEt.setText("");
    if (!TextUtils.isEmpty(errorText)) {
      mPinTipTv.setVisibility(View.VISIBLE);
      mPinTipTv.setTextColor(app.init.tracking.AppUtils.getColor(R.color.common_eb3223));
      mPinTipTv.setText(errorText);
    }
  }
}
