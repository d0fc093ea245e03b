/*
 * Fills the fragment's show_neo flag from its argument bundle when the router injects it.
 */
package com.evdetec.finance.transfer.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VATopUpFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VATopUpFragment vATopUpFragment = (VATopUpFragment) obj;
        // getArguments() must not be null here. A bundle without the "show_neo" key yields false.
        vATopUpFragment.showNeo = vATopUpFragment.getArguments().getBoolean("show_neo");
    }
}
