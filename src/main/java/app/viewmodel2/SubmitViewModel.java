package app.viewmodel2;

import app.api.ReserveApi;
import mvvm.BaseViewModel;

/**
 * loading and submitSuccess are set only by SubmitCallback.
 */
public class SubmitViewModel extends BaseViewModel<ReserveApi> {

    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> submitSuccess = new androidx.lifecycle.MutableLiveData<>();

    public SubmitViewModel() {
        super(new ReserveApi());
    }

}
