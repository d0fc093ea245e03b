package app.viewmodel2;

import app.api.CompleteInfoApi;
import app.base.BaseViewModel;

/**
 * Submit state, written by CompleteInfoCallback and SubmitInfoCallback.
 */
public class CompleteInfoViewModel extends BaseViewModel<CompleteInfoApi> {

    public c.o.p_2<Boolean> loading = new c.o.p_2<>();
    public c.o.p_2<Boolean> submitDone = new c.o.p_2<>();
    public CompleteInfoViewModel() {
        super(new CompleteInfoApi());
    }
}
