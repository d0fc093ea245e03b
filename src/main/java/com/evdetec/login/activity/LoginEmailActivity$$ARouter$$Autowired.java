/*
 * ARouter injector for LoginEmailActivity. inject reads the Parcelable extra "key_login_config",
 * the same key LoginEmailActivity.start writes, into the activity's loginConfig. It also fetches a
 * SerializationService.
 */
package com.evdetec.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginEmailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginEmailActivity substitute = (LoginEmailActivity)target;
    substitute.loginConfig = substitute.getIntent().getParcelableExtra("key_login_config");
  }
}
