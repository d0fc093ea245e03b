package com.evdetec.finance.opendeposit.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.d.a.a.b.a;

public class NeoUltimaActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().f(SerializationService.class);
    NeoUltimaActivity substitute = (NeoUltimaActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
  }
}
