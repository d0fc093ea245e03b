package app.promotion.viewmodel;

import app.advert.request.AdvertRequest;
import app.base.mvvm.BaseViewModel;

import c.o.p_2;

import com.cyvotix.business.advert.bean.AdvertBean;

public class AdvertViewModel extends BaseViewModel<AdvertRequest> {
    /**
     * Filled by AdvertObserver: an AdvertBean on success, null on failure.
     */
    public final p_2<AdvertBean> advertLiveData = new p_2<>();

    public AdvertViewModel() {
        super(new AdvertRequest());
    }
}
