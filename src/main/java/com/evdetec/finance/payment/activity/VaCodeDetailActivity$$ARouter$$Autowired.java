/*
 * ARouter injector for VaCodeDetailActivity. inject casts the target and copies the intent's
 * "source_page_id" string extra into sourcePageId, the same key start writes. A missing extra
 * leaves the field null.
 */
package com.evdetec.finance.payment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VaCodeDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VaCodeDetailActivity substitute = (VaCodeDetailActivity)target;
    substitute.sourcePageId = substitute.getIntent().getStringExtra("source_page_id");
  }
}
