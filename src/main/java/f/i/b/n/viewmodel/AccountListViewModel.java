package f.i.b.n.viewmodel;

import c.o.p_2;

import app.net.callback.ResultCallback;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.finance.vip.bean.EstimatedInterestBean;

import app.base.net.HttpClient;
import app.base.net.request.RequestBuilder;
import f.i.b.n.model.TransferInSnapshot;
import f.i.b.n.repository.TransferInDataMerger;
import app.framework.mvvm.base.BaseViewModel;

/**
 * Posts the chosen account to accountInfo. TransferInSnapshot data uses dataLiveData.
 */
public class AccountListViewModel extends BaseViewModel<TransferInDataMerger> {
    public p_2<AccountInfo> accountInfo = new p_2<>();
    public p_2<EstimatedInterestBean> estimatedInterest = new p_2<>();

    public AccountListViewModel() {
        super(new TransferInDataMerger());
    }

    @Override
    public p_2<TransferInSnapshot> getLiveData() {
        return dataLiveData;
    }

    public void loadAccounts(boolean unmask) {
        // Called before every load, so the previous load's state is cleared before the new
        // request.
        resetState();
        final TransferInDataMerger repository = this.repository;
        RequestBuilder builder = HttpClient.newRequest("app/private/bank/account/list");
        builder.params.put("unmask", unmask);
        repository.execute(builder.enqueue(new ResultCallback<AccountListInfo>() {
            @Override
            public void deliver(AccountListInfo response) {
                // A null or empty list posts null, the same result onEmpty gives. Observers see
                // both cases as "no account".
                if (response.accounts == null || response.accounts.isEmpty()) {
                    hideLoading();
                    accountInfo.i(null);
                    return;
                }

                // Loading is hidden before the account is posted, on both paths.
                hideLoading();
                // First ICORE account that is not the SVIP one.
                AccountInfo account = response.accounts.stream()
                        .filter(account1 -> "ICORE".equals(account1.chnlType)
                                && !"SVIP".equals(account1.type))
                        .findFirst().get();
                accountInfo.i(account);
            }

            @Override
            public void onEmpty() {
                hideLoading();
                accountInfo.i(null);
            }

            @Override
            public boolean shouldIgnoreError(String errorCode, String errorMsg, AccountListInfo response) {
                errorLiveData.i(errorMsg);
                // Returns true here, while the interest history callback returns false for the
                // same hook.
                return true;
            }
        }));
    }
}
