/*
 * Handles a popup advert result: it stores the current time under "ad_pop_time" in MmkvStore, then
 * publishes the advert on the advertData LiveData that AdvertListener also sets. Every error is
 * treated as ignorable.
 */
package app.home.viewmodel;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.net.callback.ResultCallback;
import app.storage.MmkvStore;

public class AdvertPopListener extends ResultCallback<AdvertBean> {

    public final HomeViewModel viewModel;

    public AdvertPopListener(HomeViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void onSuccess(AdvertBean obj) {
        AdvertBean data = (AdvertBean) obj;
        // remember when the advert popup was shown
        MmkvStore.putLong("ad_pop_time", System.currentTimeMillis());

        viewModel.advertData.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, AdvertBean obj) {
        return true;
    }
}
