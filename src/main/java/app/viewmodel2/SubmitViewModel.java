/*
 * Holds submit-screen state using a ReserveApi repository. SubmitCallback sets loading and
 * submitSuccess, and AdvertCallback2 sets advertData.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.ReserveApi;

public class SubmitViewModel extends BaseViewModel<ReserveApi> {

    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> submitSuccess = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<com.cyvotix.business.advert.bean.AdvertBean> advertData = new androidx.lifecycle.MutableLiveData<>();

    public SubmitViewModel() {
        super(new ReserveApi());
    }

}
