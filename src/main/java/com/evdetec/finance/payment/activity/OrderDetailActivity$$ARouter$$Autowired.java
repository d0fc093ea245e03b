/*
 * Fills OrderDetailActivity.orderInfo from the Parcelable intent extra "key_order_info", the same
 * key that OrderDetailActivity.start writes. If no such extra is present, the field is left null.
 */
package com.evdetec.finance.payment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderInfo = substitute.getIntent().getParcelableExtra("key_order_info");
  }
}
