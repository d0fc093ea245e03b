/*
 * Copies the from_others, reference_no and errorMsg intent extras into the PayResultActivity
 * passed to inject; fromOthers keeps its current value when that extra is absent. It also fetches
 * a SerializationService through ARouter.
 */
package com.evdetec.finance.qrcode.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    substitute.fromOthers = substitute.getIntent().getBooleanExtra("from_others", substitute.fromOthers);
    substitute.referenceNo = substitute.getIntent().getStringExtra("reference_no");
    substitute.errorMessage = substitute.getIntent().getStringExtra("errorMsg");
  }
}
