/*
 * Routes the result of an advert request into a SubmitViewModel. The advert goes to advertData,
 * and an empty reply or an error is reported through errorLiveData.
 */
package app.viewmodel2;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.net.callback.ResultCallback;

public class AdvertCallback2 extends ResultCallback<AdvertBean> {

    public final SubmitViewModel viewModel;

    public AdvertCallback2(SubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(AdvertBean data) {
        viewModel.advertData.setValue(data);
    }

    @Override
    public void onEmpty() {
        // An empty reply posts an empty string, so observers see an error that has no message.
        viewModel.errorLiveData.postValue("");
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, AdvertBean data) {
        viewModel.errorLiveData.postValue(errorMsg);
        return false;
    }
}
