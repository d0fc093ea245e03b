/*
 * Fetches a VA code for a bank. requestVaCode shows loading and loads the account once if none is
 * cached. fetchVaCode then sends the account's aesAccountNo and subAcctSeq with the bank code, and
 * publishes the VaCodeBean to dataLiveData. A failed VA code request is retried through
 * requestVaCode, with retryCount carrying the attempt count between calls. guide holds the bank
 * guide set by GuideLoadPresenter.
 */
package finance.payment.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.payment.bean.BankGuideBean;
import com.evdetec.finance.payment.bean.VaCodeBean;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;


import finance.payment.model2.VaCodeModel;

/**
 * <p>
 * Description VA码
 */
public class VaCodeViewModel extends BaseViewModel<VaCodeModel> {

    /**
     * Counts failed VA code fetches; reset to zero on success or once retries run out.
     */
    public int retryCount = 0;
    /**
     * Cached after the first account request, so later requestVaCode calls, retries included, skip
     * that request.
     */
    public AccountInfo account;
    public MutableLiveData<BankGuideBean> guide = new MutableLiveData<>();

    public VaCodeViewModel() {
        super(new VaCodeModel());
    }

    /**
     * Exposes dataLiveData, typed as VaCodeBean, which fetchVaCode fills.
     */
    @Override
    public MutableLiveData<VaCodeBean> getLiveData() {
        return dataLiveData;
    }

    //-----VA码-----
    public void requestVaCode(final String bankCode) {
        // Every call, including each retry, shows loading again.
        showLoading();
        if (account != null) {
            fetchVaCode(bankCode);
        } else {
            // Errors from this account request post their message once, with no retry.
            repository.addRequest(HttpClient.request("app/private/bank/svip/account").enqueue(new ResultCallback<AccountInfo>() {
                @Override
                public void onSuccess(AccountInfo o) {
                    account = (AccountInfo) o;
                    fetchVaCode(bankCode);
                }

                @Override
                public void onEmpty() {
                    showEmpty();
                }

                @Override
                public boolean shouldIgnoreError(String errCode, String errMsg, AccountInfo o) {
                    errorLiveData.setValue(errMsg);
                    return false;
                }
            }));
        }
    }

    /**
     * Precondition: account must be non-null, because its fields are read first.
     */
    public final void fetchVaCode(final String bankCode) {

        String aesAccountNo = account.aesAccountNo;
        String subAcctSeq = account.subAcctSeq;

        RequestBuilder request = HttpClient.request("app/private/bank/account/va-code/fixed");
        request.params.put("aesAccountNo", aesAccountNo);
        request.params.put("subAcctSeq", subAcctSeq);
        request.params.put("bankCode", bankCode);
        repository.addRequest(request.enqueue(new ResultCallback<VaCodeBean>() {
                    @Override
                    public void onSuccess(VaCodeBean o) {
                        VaCodeBean vaCode = (VaCodeBean) o;
                        retryCount = 0;
                        dataLiveData.setValue(vaCode);
                    }

                    @Override
                    public void onEmpty() {
                        showEmpty();
                    }

                    @Override
                    public boolean shouldIgnoreError(String errCode, String errMsg, VaCodeBean o) {

                        //出现错误先尝试多请求几次
                        if ((++retryCount) <= 3) {
                            requestVaCode(bankCode);
                            return true;
                        }

                        retryCount = 0;
                        errorLiveData.setValue(errMsg);
                        return false;

                    }
                })
        );

    }
}
