/*
 * Fills a DepositReceivedActivity's routed fields from the string extras of its launch Intent.
 * inject must run before initViews reads these fields.
 */
package com.evdetec.finance.deposit.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DepositReceivedActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DepositReceivedActivity depositReceivedActivity = (DepositReceivedActivity) obj;
        // The traxId extra goes into the field named id. A key absent from the Intent leaves id
        // null, which initViews treats as empty, so the activity finishes.
        depositReceivedActivity.id = depositReceivedActivity.getIntent().getStringExtra("traxId");
        depositReceivedActivity.acctNo = depositReceivedActivity.getIntent().getStringExtra("acctNo");
        depositReceivedActivity.chnlType = depositReceivedActivity.getIntent().getStringExtra("chnlType");
        depositReceivedActivity.subAcctSeq = depositReceivedActivity.getIntent().getStringExtra("subAcctSeq");
    }
}
