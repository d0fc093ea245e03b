/*
 * Copies the route extras into a PswSettingActivity after fetching the router's
 * SerializationService: key_phone and key_otp_code become strings, and key_user_info becomes a
 * Parcelable.
 */
package com.evdetec.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PswSettingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PswSettingActivity substitute = (PswSettingActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("key_phone");
    substitute.otpCode = substitute.getIntent().getStringExtra("key_otp_code");
    // A missing extra leaves the matching field null.
    substitute.userInfo = substitute.getIntent().getParcelableExtra("key_user_info");
  }
}
