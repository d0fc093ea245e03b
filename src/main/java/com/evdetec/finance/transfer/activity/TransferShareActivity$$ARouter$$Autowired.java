/*
 * Fills TransferShareActivity's traxId from the launching intent's "traxId" string extra, after
 * looking up ARouter's SerializationService; a missing extra leaves traxId null, since
 * getStringExtra returns null.
 */
package com.evdetec.finance.transfer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferShareActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferShareActivity transferShareActivity = (TransferShareActivity)target;
    transferShareActivity.traxId = transferShareActivity.getIntent().getStringExtra("traxId");
  }
}
