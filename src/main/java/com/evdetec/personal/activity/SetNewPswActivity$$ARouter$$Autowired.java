/*
 * Reads SetNewPswActivity's phone, OTP code, old password, scene and SMS type from its intent into
 * the autowired fields. Each key must match the exact string the activity's start methods write.
 */
package com.evdetec.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNewPswActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNewPswActivity substitute = (SetNewPswActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("key_phone");
    substitute.otpCode = substitute.getIntent().getStringExtra("key_otp_code");
    // This key's spelling is shared with SetNewPswActivity.startModify; changing one without the
    // other leaves loginPassword null.
    substitute.loginPassword = substitute.getIntent().getStringExtra("key_login_passowrd");
    // When an int extra is absent, the field keeps its value. For example, startModify writes no
    // key_sms_type, so smsType stays 0.
    substitute.scenesNewPhone = substitute.getIntent().getIntExtra("key_scenes_new_phone", substitute.scenesNewPhone);
    substitute.smsType = substitute.getIntent().getIntExtra("key_sms_type", substitute.smsType);
  }
}
