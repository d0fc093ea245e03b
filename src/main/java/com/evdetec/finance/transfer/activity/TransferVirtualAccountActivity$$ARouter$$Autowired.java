/*
 * Reads the "acctNo" string extra of the launching intent into
 * TransferVirtualAccountActivity.vaAccountNo, after obtaining ARouter's SerializationService.
 * Without the extra the field becomes null, and the activity then makes no immediate lookup.
 */
package com.evdetec.finance.transfer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferVirtualAccountActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferVirtualAccountActivity transferVirtualAccountActivity = (TransferVirtualAccountActivity)target;
    transferVirtualAccountActivity.vaAccountNo = transferVirtualAccountActivity.getIntent().getStringExtra("acctNo");
  }
}
