/*
 * Finishes the red envelope page load after an advert request. It attaches the advert, when one
 * arrives, to the page result it was built with, then publishes a RedEnvelopeListResult to the
 * presenter's dataLiveData and clears loading in onComplete.
 */
package app.promotion.redenvelope;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.promotion.redenvelope.bean.RedEnvelopePageResult;

import app.net.callback.ResultCallback;
import app.redenvelope.item.RedEnvelopeListResult;

public class RedEnvelopeAdvertCallback extends ResultCallback<AdvertBean> {
    public final RedEnvelopeWithdrawPresenter presenter;
    public final RedEnvelopePageResult result;

    public RedEnvelopeAdvertCallback(RedEnvelopeWithdrawPresenter presenter, RedEnvelopePageResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void deliver(AdvertBean result) {
        // The parameter shadows the field, so this.result is the stored page result and result is
        // the advert.
        this.result.setAdvertBean(result);
        RedEnvelopeListResult listResult = new RedEnvelopeListResult(this.result);
        presenter.dataLiveData.setValue(listResult);
    }

    @Override
    public void onEmpty() {
        RedEnvelopeListResult listResult = new RedEnvelopeListResult(result);
        presenter.dataLiveData.setValue(listResult);
    }

    @Override
    public boolean shouldIgnoreError(String resultCode, String resultMsg, AdvertBean tArgument) {
        // As with onEmpty, a failed advert request still publishes the page, only without an
        // advert.
        RedEnvelopeListResult listResult = new RedEnvelopeListResult(result);
        presenter.dataLiveData.setValue(listResult);
        return false;
    }

    @Override
    public void onComplete() {
        presenter.loadingLiveData.setValue(false);
    }
}
