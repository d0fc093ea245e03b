/*
 * Restores the result screen's routed traxId from the launching intent's "traxId" extra, which is
 * the same key start() writes; the serialization service is looked up again on each inject call
 * before that.
 */
package com.evdetec.finance.vip.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NeoTransferInResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NeoTransferInResultActivity substitute = (NeoTransferInResultActivity)target;
    substitute.traxId = substitute.getIntent().getStringExtra("traxId");
  }
}
