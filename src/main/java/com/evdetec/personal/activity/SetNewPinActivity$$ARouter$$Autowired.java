/*
 * Copies SetNewPinActivity's intent extras into its autowired fields. The keys must match the ones
 * the activity's start methods write. inject must run once the activity has its intent.
 */
package com.evdetec.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNewPinActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNewPinActivity substitute = (SetNewPinActivity)target;
    // If the extra is missing, scenesPin keeps its current value: 0 for an untouched int field.
    // The string fields below become null when their extras are absent.
    substitute.scenesPin = substitute.getIntent().getIntExtra("key_scenes_pin", substitute.scenesPin);
    substitute.lastPin = substitute.getIntent().getStringExtra("key_last_pin");
    substitute.phone = substitute.getIntent().getStringExtra("key_phone");
    substitute.otpCode = substitute.getIntent().getStringExtra("key_otp_code");
  }
}
