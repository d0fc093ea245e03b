package com.evdetec.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "tab" and "deposit" intent extras into MainActivity. A missing extra keeps the
 * field's current value, so a new intent without "tab" leaves tabIndex unchanged.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainActivity substitute = (MainActivity) target;
        substitute.tabIndex = substitute.getIntent().getIntExtra("tab", substitute.tabIndex);
        substitute.depositFlag = substitute.getIntent().getBooleanExtra("deposit", substitute.depositFlag);
    }
}
