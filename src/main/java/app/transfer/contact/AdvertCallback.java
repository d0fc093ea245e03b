/*
 * Feeds an advert response into TransferDetailViewModel's advert LiveData. Every error is
 * swallowed by returning true, so the previous advert value stays in place.
 */
package app.transfer.contact;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.net.callback.ResultCallback;

public class AdvertCallback extends ResultCallback<AdvertBean> {
    public final TransferDetailViewModel owner;

    public AdvertCallback(TransferDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void deliver(AdvertBean bean) {
        owner.advert.setValue(bean);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, AdvertBean advertBean) {
        return true;
    }
}
