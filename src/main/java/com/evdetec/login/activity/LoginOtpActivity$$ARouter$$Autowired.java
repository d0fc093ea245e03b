/*
 * Copies the "key_login_config" extra into LoginOtpActivity.config. The key matches what start
 * writes, and a missing extra leaves config null for initViews to replace.
 */
package com.evdetec.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.login.export.entity.LoginConfig;

public class LoginOtpActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginOtpActivity substitute = (LoginOtpActivity)target;
    substitute.config = (LoginConfig)substitute.getIntent().getParcelableExtra("key_login_config");
  }
}
