/*
 * Fills a PaymentVACodeActivity's order, VA code, bank name and bank id from the Intent extras
 * that PaymentVACodeActivity.launch writes, using the same keys. bankId keeps its current value
 * when its extra is absent, while the other fields become null.
 */
package com.evdetec.finance.payment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentVACodeActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PaymentVACodeActivity substitute = (PaymentVACodeActivity) target;
        // The order is read back as a Parcelable, matching how launch stores the OrderDetailBean.
        substitute.orderInfo =
                substitute.getIntent().getParcelableExtra("key_order_info");
        substitute.vaCode = substitute.getIntent().getStringExtra("key_vacode");
        substitute.bankName = substitute.getIntent().getStringExtra("key_bank_name");
        substitute.bankId = substitute.getIntent().getIntExtra("key_bank_id",
                substitute.bankId);
    }
}
