package app.viewmodel2;

import app.api.ReserveApi;
import mvvm.BaseViewModel;

/**
 * loading and submitSuccess are set only by SubmitCallback.
 */
public class SubmitViewModel extends BaseViewModel<ReserveApi> {

    public final c.o.p_2<Boolean> loading = new c.o.p_2<>();
    public final c.o.p_2<Boolean> submitSuccess = new c.o.p_2<>();

    public SubmitViewModel() {
        super(new ReserveApi());
    }

}
