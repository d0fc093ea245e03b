/*
 * View model that exposes the latest advert, or null after a failed load, to observers; it is
 * built on an AdvertRequest.
 */
package app.promotion.viewmodel;

import app.mvvm.BaseViewModel;

import app.advert.request.AdvertRequest;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.advert.bean.AdvertBean;

public class AdvertViewModel extends BaseViewModel<AdvertRequest> {
    public final MutableLiveData<AdvertBean> advertLiveData = new MutableLiveData<>();

    public AdvertViewModel() {
        super(new AdvertRequest());
    }
}
