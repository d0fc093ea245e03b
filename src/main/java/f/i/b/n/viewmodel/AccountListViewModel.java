/*
 * Holds the state of an account list screen. loadAccounts fetches the bank account list, picks one
 * account and publishes it on accountInfo, or publishes null when none fits. Errors are published
 * on the base class's errorLiveData, and the call is registered with the TransferInDataMerger
 * repository the view model is built with. estimatedInterest is filled by
 * EstimatedInterestCallback.
 */
package f.i.b.n.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.net.callback.ResultCallback;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.finance.vip.bean.EstimatedInterestBean;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import f.i.b.n.model.TransferInSnapshot;
import f.i.b.n.repository.TransferInDataMerger;

public class AccountListViewModel extends BaseViewModel<TransferInDataMerger> {
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();
    public MutableLiveData<EstimatedInterestBean> estimatedInterest = new MutableLiveData<>();

    public AccountListViewModel() {
        super(new TransferInDataMerger());
    }

    @Override
    public MutableLiveData<TransferInSnapshot> getLiveData() {
        return dataLiveData;
    }

    /**
     * resetState runs before the request is built. unmask is sent unchanged as the request
     * parameter of the same name.
     */
    public void loadAccounts(boolean unmask) {
        resetState();
        final TransferInDataMerger repository = this.repository;
        RequestBuilder builder = HttpClient.request("app/private/bank/account/list");
        builder.params.put("unmask", unmask);
        repository.addRequest(builder.enqueue(new ResultCallback<AccountListInfo>() {
            @Override
            public void deliver(AccountListInfo response) {
                // A null or empty list is handled like onEmpty: loading is hidden and accountInfo
                // is set to null, so observers still receive a value.
                if (response.accounts == null || response.accounts.isEmpty()) {
                    hideLoading();
                    accountInfo.setValue(null);
                    return;
                }

                hideLoading();
                // First ICORE account that is not the SVIP one.
                AccountInfo account = response.accounts.stream()
                        .filter(account1 -> "ICORE".equals(account1.chnlType)
                                && !"SVIP".equals(account1.type))
                        .findFirst().orElse(null);
                // This is null when nothing matches. For example, a list holding only one ICORE
                // account of type SVIP publishes null.
                accountInfo.setValue(account);
            }

            @Override
            public void onEmpty() {
                hideLoading();
                accountInfo.setValue(null);
            }

            // The error text is published on errorLiveData and the method returns true.
            @Override
            public boolean shouldIgnoreError(String errorCode, String errorMsg, AccountListInfo response) {
                errorLiveData.setValue(errorMsg);
                return true;
            }
        }));
    }
}
