/*
 * Copies three string extras from BankStatementActivity's intent into its same-named `@Autowired`
 * fields, and also fetches ARouter's SerializationService into a field. The extra keys must match
 * those written by BankStatementActivity.start.
 */
package com.evdetec.finance.history.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankStatementActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and an absent extra leaves its
    // field null.
    BankStatementActivity substitute = (BankStatementActivity)target;
    substitute.aesAccountNo = substitute.getIntent().getStringExtra("aesAccountNo");
    substitute.subAcctSeq = substitute.getIntent().getStringExtra("subAcctSeq");
    substitute.serialNo = substitute.getIntent().getStringExtra("serialNo");
  }
}
