/*
 * ARouter injector for PayPinVerifyActivity. inject fetches the SerializationService, casts the
 * target to PayPinVerifyActivity, and copies the "pay_request" parcelable extra into its
 * payRequest field.
 */
package com.evdetec.finance.qrcode.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayPinVerifyActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayPinVerifyActivity substitute = (PayPinVerifyActivity)target;
        // The key must match the @Autowired name and the extra written by
        // PayPinVerifyActivity.start.
        substitute.payRequest = substitute.getIntent().getParcelableExtra("pay_request");
    }
}
