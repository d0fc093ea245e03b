/*
 * Fills ExpCouponDetailActivity's routed fields from its launching Intent when injection runs.
 * couponSerialNo becomes null when the extra is absent, while showGoldAnim falls back to its
 * current field value, false unless set earlier.
 */
package com.evdetec.finance.experience.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpCouponDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);

        ExpCouponDetailActivity t = (ExpCouponDetailActivity)target;

        t.couponSerialNo = t.getIntent().getStringExtra("couponSerialNo");

        t.showGoldAnim = t.getIntent().getBooleanExtra("showGoldAnim", t.showGoldAnim);
    }
}
