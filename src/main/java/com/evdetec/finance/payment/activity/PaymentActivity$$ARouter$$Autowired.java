/*
 * Copies the order number and back target from a PaymentActivity's launch Intent into its fields
 * when ARouter injects it. The back target keeps its current field value when the
 * "key_back_target" extra is absent.
 */
package com.evdetec.finance.payment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PaymentActivity substitute = (PaymentActivity) target;
        substitute.orderNo = substitute.getIntent().getStringExtra("key_order_no");
        substitute.backTarget = substitute.getIntent().getIntExtra("key_back_target", substitute.backTarget);
    }
}
