/*
 * Holds transfer page state: the transfer attributes, the last account transferred to and the
 * account summary. loadAttributes goes through the repository and allows one request at a time.
 * loadLastAccount calls the last-account endpoint under the page's loading indicator.
 * AccountSummaryCallback fills summaryLive from outside.
 */
package app.transfer.contact;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.transfer.bean.AccountSummary;
import com.evdetec.finance.transfer.bean.TransferAttribute;

import app.http.HttpClient;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;
import app.transfer.request.TransferAttributeRequest;
import androidx.lifecycle.MutableLiveData;

public class TransferAccountViewModel extends BaseViewModel<TransferAttributeRequest> {

    public final MutableLiveData<AccountInfo> accountLive = new MutableLiveData<>();
    public final MutableLiveData<TransferAttribute> attributeLive = new MutableLiveData<>();
    public final MutableLiveData<AccountSummary> summaryLive = new MutableLiveData<>();
    // The loading that TransferActivity observes, so AccountSummaryCallback ends the page's loading.
    public final MutableLiveData<Boolean> summaryLoadingLive = loadingLiveData;

    /**
     * True while an attribute request is in flight. loadAttributes sets it, and only that
     * request's onComplete clears it.
     */
    public boolean loading;

    public TransferAccountViewModel() {
        super(new TransferAttributeRequest());
    }

    /**
     * 加载转账配置
     */
    public void loadAttributes() {
        // Calls made while a request is pending are dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        repository.requestTransferAttribute(new ResultCallback<TransferAttribute>() {
            @Override
            public void deliver(TransferAttribute attribute) {
                attributeLive.setValue(attribute);
            }

            @Override
            public void onComplete() {
                loading = false;
            }
        });
    }

    /**
     * 加载上一次转账的账户
     */
    public void loadLastAccount() {
        // All three callback branches hide this indicator before they publish.
        showLoading();
        ResultCallback<AccountInfo> callback = new ResultCallback<AccountInfo>() {
            @Override
            public void deliver(AccountInfo account) {
                hideLoading();
                accountLive.setValue(account);
            }

            @Override
            public void onEmpty() {
                hideLoading();
                // An empty reply publishes null so observers can tell there is no previous
                // account.
                accountLive.setValue(null);
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, AccountInfo accountInfo) {
                hideLoading();
                errorLiveData.setValue(msg);
                return true;
            }
        };
        repository.addRequest(HttpClient.request("app/private/transfer/last/account").enqueue(callback));
    }

}
