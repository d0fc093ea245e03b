/*
 * Delivers a fetched advert to the home view model's advertData, the same LiveData the popup
 * listener uses, and answers true to shouldIgnoreError for every error.
 */
package app.home.viewmodel;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.net.callback.ResultCallback;

public class AdvertListener extends ResultCallback<AdvertBean> {

    public final HomeViewModel viewModel;

    public AdvertListener(HomeViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void onSuccess(AdvertBean obj) {
        AdvertBean data = (AdvertBean) obj;
        viewModel.advertData.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, AdvertBean obj) {
        return true;
    }
}
