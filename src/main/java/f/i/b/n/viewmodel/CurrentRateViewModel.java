/*
 * Loads a current-deposit rate screen with four HTTP requests: the product rate, the SVIP account,
 * a banner advert and the experience coupon in use. Their results are zipped through
 * NeoNowDataMerger.mergeNeoNowData into one wrapped NeoNowSnapshot. The subscriber publishes the
 * snapshot's data on dataLiveData and error text on errorLiveData, and turns loading off on
 * completion.
 */
package f.i.b.n.viewmodel;

import app.log.AppLog;
import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.experience.bean.NeoExperienceBean;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultSubscriber;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import f.i.b.n.model.NeoNowSnapshot;
import f.i.b.n.repository.NeoNowDataMerger;
import io.reactivex.Observable;

public class CurrentRateViewModel extends BaseViewModel<NeoNowDataMerger> {
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();

    public CurrentRateViewModel() {
        super(new NeoNowDataMerger());
    }

    @Override
    public MutableLiveData<NeoNowSnapshot> getLiveData() {
        return dataLiveData;
    }

    /**
     * resetState runs first, and each call builds fresh request objects. The zipped subscription
     * is subscribed directly and is not passed to the repository's addRequest, unlike the enqueued
     * calls in AccountListViewModel.
     */
    public void loadCurrentRate() {
        resetState();
        RequestBuilder rateRequest = HttpClient.request("app/option/current-deposit/rate");
        rateRequest.params.put("prodType", 1);
        Observable rateObservable = rateRequest.asObservable(ProdRateBean.class);
        RequestBuilder accountRequest = HttpClient.request("app/private/bank/svip/account");
        // unmask is always true here, whereas AccountListViewModel takes it from its caller.
        accountRequest.params.put("unmask", Boolean.TRUE);
        Observable accountObservable = accountRequest.asObservable(AccountInfo.class);
        // zip hands the sources' items to mergeNeoNowData in argument order: rate, account,
        // advert, then coupon. The merger's parameters must keep that order.
        RequestBuilder advertRequest = HttpClient.request("app/public/ad");
        advertRequest.params.put("code", "neonow-banner");
        // The four requests run together and their results are merged into one snapshot.
        Observable.zip(rateObservable, accountObservable, advertRequest.asObservable(AdvertBean.class),
                HttpClient.request("app/private/neo/now/experience/coupon/using").asObservable(NeoExperienceBean.class),
                NeoNowDataMerger::mergeNeoNowData)
                .subscribe(new ResultSubscriber<BaseEntity<NeoNowSnapshot>>() {
                    @Override
                    public void deliver(BaseEntity<NeoNowSnapshot> response) {
                        // zip emits only once all four sources have emitted, and an error from any
                        // one source ends the zipped stream. A single failed request therefore
                        // means no snapshot is delivered.
                        dataLiveData.setValue(response.data);
                    }

                    @Override
                    public boolean shouldIgnoreError(String errorCode, String errorMsg, BaseEntity<NeoNowSnapshot> response) {
                        // The message is published before the method returns false.
                        errorLiveData.setValue(errorMsg);
                        return false;
                    }

                    @Override
                    public Throwable checkError(BaseEntity<NeoNowSnapshot> baseEntity) {
                        // Delegates unchanged to ResultSubscriber.checkError.
                        return super.checkError(baseEntity);
                    }

                    @Override
                    public void onComplete() {
                        AppLog.logDebug("Http onComplete...");
                        // Loading is switched off only here, not in deliver.
                        loadingLiveData.setValue(Boolean.FALSE);
                    }
                });
    }
}
