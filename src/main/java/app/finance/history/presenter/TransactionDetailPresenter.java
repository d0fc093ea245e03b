package app.finance.history.presenter;

import com.evdetec.finance.history.bean.BankStatementInfo;

import app.finance.history.model.TransactionDetailModel;
import app.net.callback.ResultCallback;
import f.c.c.j.b_2;
import f.x.e.c.h_2;

public class TransactionDetailPresenter extends h_2<TransactionDetailModel> {

    public TransactionDetailPresenter() {
        super(new TransactionDetailModel());
    }

    /**
     * Sends one detail request, with keyNo sent under the name aesAccountNo.
     */
    public void loadTransactionDetail(String keyNo, String subAcctSeq, String serialNo) {
        g();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onEmpty() {
                TransactionDetailPresenter.this.f();
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, Object extra) {
                BankStatementInfo info = (BankStatementInfo) extra;
                TransactionDetailPresenter.this.e.setValue(msg);
                return false;
            }

            @Override
            public void deliver(Object obj) {
                // The result is cast unchecked, so a payload of another type throws here.
                BankStatementInfo info = (BankStatementInfo) obj;
                TransactionDetailPresenter.this.g.setValue(info);
            }
        };
        b_2 request = f.c.c.a.c("app/private/bank/account/icore/transaction-detail");
        request.l.put("aesAccountNo", keyNo);
        request.l.put("subAcctSeq", subAcctSeq);
        request.l.put("serialNo", serialNo);
        h_4.a(request.i(callback));
    }
}
