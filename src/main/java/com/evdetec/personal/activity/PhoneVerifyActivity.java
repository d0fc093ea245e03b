/*
 * Verifies an SMS OTP for one of several security scenes, then hands the phone number and code to
 * the next step. VerifyTypeMapper turns the scene int from the intent into a sceneType, which
 * picks the title, and a code length, which serves as both the OTP type and the smsType request
 * parameter. submitVerify posts the number, code and smsType to the reset pre-check endpoint. Its
 * callback reports into the view model's checkPassed, which drives onVerifyResult. That method
 * relies on phoneNumber2 and otpCode having already been stored by submitVerify.
 */
package com.evdetec.personal.activity;

import framework.mvvm.core.BaseModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.personal.R;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.bank.common.net.AppUtils;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxBus;
import app.security.viewmodel.BaseSecurityViewModel;
import app.security.viewmodel.GestureSettingCallback;
import app.security.viewmodel.SecurityCheckViewModel;
import personal.model.StringValueBean;
import personal.security.VerifyTypeMapper;

import java.util.HashMap;

@Route(path = "/personal/PhoneVerifyActivity")
public class PhoneVerifyActivity extends BasePhoneOtpActivity {


  @Autowired(name = "key_scenes_phone_verify")
  public int scenes;


  public SecurityCheckViewModel viewModel;

  public VerifyTypeMapper sceneHelper;
  public String phoneNumber2;
  public String otpCode;

  /**
   * Any int is accepted; scenes the title switch does not list fall back to the generic OTP title.
   */
  public static void start(Context context, int scene) {
    Intent intent = new Intent(context, PhoneVerifyActivity.class);
    intent.putExtra("key_scenes_phone_verify", scene);
    context.startActivity(intent);
  }

  @Override
  public void initViews(View view) {
    viewModel = new ViewModelProvider(this).get(SecurityCheckViewModel.class);

    super.initViews(view);

    sceneHelper = new VerifyTypeMapper(scenes);
    String titleTx;
    // Scenes 1, 3, 5 and 8 title the page as setting a password, and 2 and 4 as setting a PIN.
    // Everything else, for example 6 or 7, gets the plain OTP verification title.
    switch (sceneHelper.sceneType) {
      case 1:
      case 3:
      case 5:
      case 8:
        titleTx = app.init.tracking.AppUtils.getString2(R.string.personal_set_password);
        break;
      case 2:
      case 4:
        titleTx = app.init.tracking.AppUtils.getString2(R.string.personal_set_pin);
        break;
      default:
        titleTx = app.init.tracking.AppUtils.getString2(R.string.personal_otp_verification);
        break;
    }
    setTitle(titleTx);
    // Every update of checkPassed calls onVerifyResult, which routes on sceneType and then closes
    // this screen.
    viewModel.checkPassed.observe(this, this::onVerifyResult);
    setEventInfo("530","Verify_OTP_Page");

    // Tracks focus on the OTP field under the same page id and name passed to setEventInfo just
    // above.
    new TextInputEvent()
            .withPageId("530")
            .withPageName("Verify_OTP_Page")
            .withElementId("530001")
            .withElementName("OTP_input")
            .attachFocusListener(mVerifyEt);
    mPhoneTitle.setVisibility(View.INVISIBLE);
  }



  @Override
  public int getOtpType() {
    return sceneHelper.getCodeLength();
  }



  @Override
  public BaseSecurityViewModel<?> getViewModel() {
    return viewModel;
  }



  @Override
  public void submitVerify(String phoneNumber, String code) {
    new ClickEventBuilder()
            .withPageId(eventCategory)
            .withPageName(eventName)
            .withElementId("530003")
            .withElementName("next_button")
            .track2();

    // Stored so onVerifyResult can forward them once the server check passes; the request itself
    // uses the parameters directly.
    this.phoneNumber2 = phoneNumber;
    this.otpCode = code;

    // The smsType sent is the same code length that getOtpType returns, written as a decimal
    // string.
    int smsType = sceneHelper.getCodeLength();
    AppUtils.showLoadingDialog();
    BaseModel repository = viewModel.repository;
    GestureSettingCallback callback = new GestureSettingCallback(viewModel);
    HashMap<String, String> map = new HashMap<>();
    map.put("phoneNumber", phoneNumber);
    map.put("otpCode", code);
    map.put("smsType", String.valueOf(smsType));
    RequestBuilder builder = HttpClient.request("app/option/otp/reset/predo");
    builder.params(map);
    repository.addRequest(builder.enqueue(callback));
  }

  /**
   * Password scenes open SetNewPswActivity: scene 1 resets with 3, scene 3 resets with 6, and
   * scene 8 starts setting with 6. PIN scenes 2 and 4 open SetNewPinActivity in setting or
   * retrieve mode. Scenes 5 to 7 only post the OTP code on RxBus to any subscriber. The screen
   * finishes in every case, including unknown scenes.
   */
  public void onVerifyResult(Boolean aBoolean) {
    switch (sceneHelper.sceneType) {
      case 1:
        SetNewPswActivity.startReset(this, phoneNumber2, otpCode, 3);
        break;
      case 2:
        SetNewPinActivity.startSetting(this, phoneNumber2, otpCode);
        break;
      case 3:
        SetNewPswActivity.startReset(this, phoneNumber2, otpCode, 6);
        break;
      case 4:
        SetNewPinActivity.startRetrieve(this, phoneNumber2, otpCode);
        break;
      case 5:
      case 6:
      case 7:
        RxBus.post(new StringValueBean(otpCode));
        break;
      case 8:
        SetNewPswActivity.startSetting(this, phoneNumber2, otpCode, 6);
        break;
      default:
        break;
    }
    finish();
  }

  @Override
  public void onBackPressed() {
    // Records the back tap before the normal back behaviour runs.
    new ClickEventBuilder()
            .withPageId(eventCategory)
            .withPageName(eventName)
            .withElementId("530004")
            .withElementName("back_button")
            .track2();
    super.onBackPressed();
  }
}
