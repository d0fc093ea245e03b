/*
 * Callback that pushes a loaded advert into its view model's LiveData, or posts null on error and
 * reports the error as ignored.
 */
package app.promotion.viewmodel;

import app.net.callback.ResultCallback;

import com.cyvotix.business.advert.bean.AdvertBean;

public class AdvertObserver extends ResultCallback<AdvertBean>
{
    public final AdvertViewModel viewModel;

    public AdvertObserver(AdvertViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(AdvertBean data)
    {
        // postValue lets this callback run off the main thread.
        viewModel.advertLiveData.postValue((AdvertBean) data);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, AdvertBean data)
    {
        viewModel.advertLiveData.postValue(null);
        return true;
    }
}
