/*
 * Copies the activity's three routing extras, acctNo, aes_account_no and chnlType, from its launch
 * Intent into the matching fields, and looks up the router's serialization service. An absent
 * extra leaves its field null.
 */
package com.evdetec.finance.history.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryCenterActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryCenterActivity substitute = (HistoryCenterActivity)target;
    substitute.accountNo = substitute.getIntent().getStringExtra("acctNo");
    substitute.aesAccountNo = substitute.getIntent().getStringExtra("aes_account_no");
    substitute.chnlType = substitute.getIntent().getStringExtra("chnlType");
  }
}
