package app.promotion.redenvelope;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.promotion.redenvelope.bean.WithdrawBean;

import app.cache.urls.BonusUrls;

public class RedEnvelopeWithdrawPresenter extends BaseViewModel<BonusUrls> {

    /**
     * Receives a WithdrawBean that WithdrawCallback builds from the requested amount and the
     * account info.
     */
    public final MutableLiveData<WithdrawBean> withdrawLiveData = new MutableLiveData<>();

    public RedEnvelopeWithdrawPresenter() {
        super(new BonusUrls());
    }

    /**
     * Drops the requests still running for earlier pages before the list is loaded again from page 1.
     */
    public void resetRecords() {
        repository.clear();
    }
}
