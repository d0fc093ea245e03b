/*
 * Fills PhoneVerifyActivity.scenes from the launching intent's "key_scenes_phone_verify" extra; if
 * the extra is missing, the field keeps its current value, 0 unless set earlier. The value must be
 * injected before initViews builds its VerifyTypeMapper from it.
 */
package com.evdetec.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneVerifyActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneVerifyActivity substitute = (PhoneVerifyActivity)target;
    substitute.scenes = substitute.getIntent().getIntExtra("key_scenes_phone_verify", substitute.scenes);

  }
}
