/*
 * Fills a TransferResultActivity's fields from its launch intent when inject is given that
 * activity, reading "traxId", the parcelable "va_transfer" result and the "from_others" flag; it
 * also stores a SerializationService looked up from the router.
 */
package com.evdetec.finance.transfer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.finance.transfer.bean.TransferVAResult;

public class TransferResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferResultActivity substitute = (TransferResultActivity)target;
    substitute.traxId = substitute.getIntent().getStringExtra("traxId");
    substitute.vaTransfer = (TransferVAResult) substitute.getIntent().getParcelableExtra("va_transfer");
    // A missing extra keeps the field's current value, which starts as true.
    substitute.fromOthers = substitute.getIntent().getBooleanExtra("from_others", substitute.fromOthers);
  }
}
