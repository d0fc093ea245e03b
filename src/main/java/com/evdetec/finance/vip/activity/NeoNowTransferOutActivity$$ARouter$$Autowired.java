/*
 * Fills the activity's two injected fields from its launch intent: the parcelable extras under
 * "account" and "rate" become accountInfo and rateInfo. The serialization service is fetched from
 * the router before that.
 */
package com.evdetec.finance.vip.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NeoNowTransferOutActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NeoNowTransferOutActivity substitute = (NeoNowTransferOutActivity)target;
    substitute.accountInfo = substitute.getIntent().getParcelableExtra("account");
    substitute.rateInfo = substitute.getIntent().getParcelableExtra("rate");
  }
}
