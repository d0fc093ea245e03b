package app.viewmodel2;

import app.advert.request.AdvertRequest;
import app.base.BaseViewModel;

import com.cyvotix.business.advert.bean.AdvertBean;

/**
 * Holds advertData, which AdvertCallback fills on success only.
 */
public class AdvertViewModel extends BaseViewModel<AdvertRequest> {
    public c.o.p_2<AdvertBean> advertData = new c.o.p_2<>();

    public AdvertViewModel() {
        super(new AdvertRequest());
    }
}
