/*
 * Copies the login config and phone extras from the launching Intent into a LoginGestureActivity,
 * using the keys its start method writes. A missing extra leaves that field null, and initViews
 * replaces a null config with a default.
 */
package com.evdetec.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.login.export.entity.LoginConfig;

public class LoginGestureActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginGestureActivity substitute = (LoginGestureActivity)target;
    substitute.config = (LoginConfig)substitute.getIntent().getParcelableExtra("key_login_config");
    substitute.phone = substitute.getIntent().getStringExtra("key_phone");
  }
}
