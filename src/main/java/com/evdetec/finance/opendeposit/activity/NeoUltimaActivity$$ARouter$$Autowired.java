/*
 * Copies the "productId" intent extra into NeoUltimaActivity.productId when ARouter injects the
 * activity, after first fetching ARouter's SerializationService.
 */
package com.evdetec.finance.opendeposit.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NeoUltimaActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NeoUltimaActivity, otherwise this cast throws.
    NeoUltimaActivity substitute = (NeoUltimaActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
  }
}
