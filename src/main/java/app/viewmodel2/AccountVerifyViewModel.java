package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.VerifyInfo;

import app.api.SpareApi;
import mvvm.BaseViewModel;

/**
 * Holds verification state. verifyInfo carries the code and message pair set by VerifyCallback.
 */
public class AccountVerifyViewModel extends BaseViewModel<SpareApi> {

    public c.o.p_2<Boolean> verifyResult = new c.o.p_2<>();
    public c.o.p_2<VerifyInfo> verifyInfo = new c.o.p_2<>();

    public AccountVerifyViewModel() {
        super(new SpareApi());
        new c.o.p_2<>();
    }

}
