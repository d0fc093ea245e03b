/*
 * Fetches one transaction's detail by account key, sub-account sequence and serial number. It
 * shows loading first, then publishes the result, an empty state or the error message through the
 * base view model's LiveData.
 */
package app.finance.history.presenter;

import app.mvvm.BaseViewModel;

import com.evdetec.finance.history.bean.BankStatementInfo;

import app.finance.history.model.TransactionDetailModel;
import app.net.callback.ResultCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class TransactionDetailPresenter extends BaseViewModel<TransactionDetailModel> {

    public TransactionDetailPresenter() {
        super(new TransactionDetailModel());
    }

    public void loadTransactionDetail(String keyNo, String subAcctSeq, String serialNo) {
        // Loading is shown before the request is queued, so it covers the whole call.
        showLoading();
        ResultCallback callback = new ResultCallback<BankStatementInfo>() {
            @Override
            public void onEmpty() {
                TransactionDetailPresenter.this.showEmpty();
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, BankStatementInfo extra) {
                BankStatementInfo info = (BankStatementInfo) extra;
                TransactionDetailPresenter.this.errorLiveData.setValue(msg);
                // Unlike the history callbacks, this one returns false after posting the message.
                return false;
            }

            @Override
            public void deliver(BankStatementInfo obj) {
                BankStatementInfo info = (BankStatementInfo) obj;
                // The detail bean goes to dataLiveData unchanged.
                TransactionDetailPresenter.this.dataLiveData.setValue(info);
            }
        };
        RequestBuilder request = HttpClient.request("app/private/bank/account/icore/transaction-detail");
        request.params.put("aesAccountNo", keyNo);
        request.params.put("subAcctSeq", subAcctSeq);
        request.params.put("serialNo", serialNo);
        repository.addRequest(request.enqueue(callback));
    }
}
