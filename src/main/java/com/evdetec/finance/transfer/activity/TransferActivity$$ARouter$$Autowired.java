/*
 * Injects routed arguments into a TransferActivity: inject looks up the router's
 * SerializationService, then copies the intent's "acctNo" string extra into the target's
 * presetAccountNo.
 */
package com.evdetec.finance.transfer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TransferActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferActivity substitute = (TransferActivity)target;
    substitute.presetAccountNo = substitute.getIntent().getStringExtra("acctNo");
  }
}
