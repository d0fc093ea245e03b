/*
 * Publishes an AdvertBean response to the view model's advert LiveData. Every error is reported as
 * ignorable, and this class publishes nothing for it.
 */
package app.finance.viewmodel;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.net.callback.ResultCallback;

public class AdvertCallback extends ResultCallback<AdvertBean> {
    public final OpenDepositViewModel viewModel;

    public AdvertCallback(OpenDepositViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(AdvertBean result) {
        viewModel.advert.setValue(result);
    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, AdvertBean data) {
        return true;
    }
}
