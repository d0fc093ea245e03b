/*
 * Copies the "source_page_id" string extra into VATopUpActivity.sourcePageId after fetching
 * ARouter's SerializationService; without that extra the field is null.
 */
package com.evdetec.finance.transfer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VATopUpActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VATopUpActivity vATopUpActivity = (VATopUpActivity)target;
    vATopUpActivity.sourcePageId = vATopUpActivity.getIntent().getStringExtra("source_page_id");
  }
}
