package com.evdetec.finance.transfer.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.d.a.a.b.a;

public class VATopUpFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = a.c().f(SerializationService.class);
        VATopUpFragment vATopUpFragment = (VATopUpFragment) obj;
        // getArguments() must not be null. A missing "show_neo" key reads as false.
        vATopUpFragment.showNeo = vATopUpFragment.getArguments().getBoolean("show_neo");
    }
}
