/*
 * ARouter injector for RegisterActivity: inject looks up the SerializationService and copies two
 * intent extras into the activity. The `back_home` extra goes to backHome, which keeps its current
 * value when the extra is absent, and `key_phone` goes to phone, which becomes null when absent.
 */
package com.evdetec.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.backHome = substitute.getIntent().getBooleanExtra("back_home", substitute.backHome);
    substitute.phone = substitute.getIntent().getStringExtra("key_phone");
  }
}
