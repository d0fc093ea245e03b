package app.home.viewmodel;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.net.callback.ResultCallback;

/**
 * Same as AdvertPopListener, except that no popup time is recorded.
 */
public class AdvertListener extends ResultCallback {

    public final HomeViewModel viewModel;

    public AdvertListener(HomeViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void onSuccess(Object obj) {
        AdvertBean data = (AdvertBean) obj;
        viewModel.advertData.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object obj) {
        // Errors leave advertData unchanged.
        return true;
    }
}
