/*
 * Copies the key_phone and key_login_config intent extras into LoginPswActivity's phone and
 * loginConfig when ARouter injects it; an absent extra leaves its field null.
 */
package com.evdetec.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.evdetec.login.export.entity.LoginConfig;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPswActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPswActivity substitute = (LoginPswActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("key_phone");
    // A Parcelable of another type stored under this key throws ClassCastException.
    substitute.loginConfig = (LoginConfig)substitute.getIntent().getParcelableExtra("key_login_config");
  }
}
