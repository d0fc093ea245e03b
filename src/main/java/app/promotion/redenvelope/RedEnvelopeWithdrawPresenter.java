package app.promotion.redenvelope;

import c.o.p_2;

import com.evdetec.promotion.redenvelope.bean.WithdrawBean;

import app.cache.urls.BonusUrls;
import app.mvvm.base.BaseViewModel;

public class RedEnvelopeWithdrawPresenter extends BaseViewModel<BonusUrls> {

    /**
     * Receives a WithdrawBean that WithdrawCallback builds from the requested amount and the
     * account info.
     */
    public final p_2<WithdrawBean> withdrawLiveData = new p_2<>();

    public RedEnvelopeWithdrawPresenter() {
        super(new BonusUrls());
    }
}
