/*
 * Fills OpenDepositActivity's fields when ARouter injects it. inject looks up the
 * SerializationService through ARouter, casts the target, and reads its product from the launching
 * Intent's "deposit_product" parcelable extra.
 */
package com.evdetec.finance.opendeposit.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.finance.opendeposit.bean.TimeDepositDetailBean;

public class OpenDepositActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenDepositActivity substitute = (OpenDepositActivity)target;
    substitute.product = (TimeDepositDetailBean) substitute.getIntent().getParcelableExtra("deposit_product");
  }
}
