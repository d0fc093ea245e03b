package app.promotion.redenvelope;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.promotion.redenvelope.bean.WithdrawBean;

import app.cache.urls.BonusUrls;
import app.mvvm.base.BaseViewModel;

public class RedEnvelopeWithdrawPresenter extends BaseViewModel<BonusUrls> {

    /**
     * Receives a WithdrawBean that WithdrawCallback builds from the requested amount and the
     * account info.
     */
    public final MutableLiveData<WithdrawBean> withdrawLiveData = new MutableLiveData<>();

    public RedEnvelopeWithdrawPresenter() {
        super(new BonusUrls());
    }
}
