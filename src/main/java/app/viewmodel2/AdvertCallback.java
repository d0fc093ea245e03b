/*
 * Publishes the advert bean into AdvertViewModel.advertData. Empty and error outcomes are not
 * overridden, so they keep ResultCallback's behavior.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

import com.cyvotix.business.advert.bean.AdvertBean;

public class AdvertCallback extends ResultCallback<AdvertBean> {

    private final AdvertViewModel viewModel;

    public AdvertCallback(AdvertViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(AdvertBean data) {
        viewModel.advertData.setValue(data);
    }
}
