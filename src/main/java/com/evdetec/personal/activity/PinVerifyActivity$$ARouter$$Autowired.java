/*
 * Copies the title, message, action and modify-PIN flag from the launching intent into
 * PinVerifyActivity. The three strings become null when their extras are absent, while isModifyPin
 * keeps its current value, false unless set earlier. startModify puts its action under
 * "key_title", so on that path action stays null and the passed text shows as the title.
 */
package com.evdetec.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PinVerifyActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PinVerifyActivity substitute = (PinVerifyActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("key_title");
    substitute.message = substitute.getIntent().getStringExtra("key_message");
    substitute.action = substitute.getIntent().getStringExtra("key_action");
    substitute.isModifyPin = substitute.getIntent().getBooleanExtra("key_is_modify_pin", substitute.isModifyPin);

  }
}
