package app.promotion.viewmodel;

import app.net.callback.ResultCallback;

import com.cyvotix.business.advert.bean.AdvertBean;

public class AdvertObserver extends ResultCallback
{
    public final AdvertViewModel viewModel;

    public AdvertObserver(AdvertViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object data)
    {
        viewModel.advertLiveData.postValue((AdvertBean) data);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data)
    {
        // On failure null goes to the same live data as the success path, so observers receive a
        // value either way.
        viewModel.advertLiveData.postValue(null);
        return true;
    }
}
