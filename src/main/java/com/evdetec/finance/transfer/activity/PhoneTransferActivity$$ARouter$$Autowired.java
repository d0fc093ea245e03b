/*
 * Fills PhoneTransferActivity's phone field from the launching intent's "phone" string extra when
 * ARouter injects the activity, after fetching the serialization service through ARouter.
 */
package com.evdetec.finance.transfer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneTransferActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneTransferActivity substitute = (PhoneTransferActivity)target;
    // Stays null when the intent has no such extra.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
