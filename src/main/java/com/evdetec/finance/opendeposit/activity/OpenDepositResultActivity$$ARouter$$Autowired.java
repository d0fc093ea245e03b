/*
 * Fills OpenDepositResultActivity's route arguments from its launching Intent when inject is
 * called: it fetches the SerializationService from ARouter, then copies the from_others flag and
 * six string extras into the matching public fields.
 */
package com.evdetec.finance.opendeposit.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenDepositResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenDepositResultActivity substitute = (OpenDepositResultActivity)target;
    // The field's current value is the default, so an Intent without from_others keeps the
    // initialiser value of true; the string extras below become null when absent.
    substitute.fromOthers = substitute.getIntent().getBooleanExtra("from_others", substitute.fromOthers);
    substitute.traxId = substitute.getIntent().getStringExtra("traxId");
    substitute.chnlType = substitute.getIntent().getStringExtra("chnlType");
    substitute.subAcctSeq = substitute.getIntent().getStringExtra("subAcctSeq");
    substitute.acctNo = substitute.getIntent().getStringExtra("acctNo");
    substitute.errorCode = substitute.getIntent().getStringExtra("errorCode");
    substitute.errorMsg = substitute.getIntent().getStringExtra("errorMsg");
  }
}
