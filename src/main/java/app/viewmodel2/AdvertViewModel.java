/*
 * Holds the advertData LiveData that AdvertCallback fills, and passes a new AdvertRequest to the
 * base view model.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.advert.request.AdvertRequest;

import com.cyvotix.business.advert.bean.AdvertBean;

public class AdvertViewModel extends BaseViewModel<AdvertRequest> {
    public androidx.lifecycle.MutableLiveData<AdvertBean> advertData = new androidx.lifecycle.MutableLiveData<>();

    public AdvertViewModel() {
        super(new AdvertRequest());
    }
}
