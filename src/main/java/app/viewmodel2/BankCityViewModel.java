package app.viewmodel2;

import app.api.BankApi;
import app.base.BaseViewModel;

import com.evdetec.finance.openaccount.bean.BankCityBean;

import java.util.List;

/**
 * Bank city list and loading flag, both fed by BankCityCallback.
 */
public class BankCityViewModel extends BaseViewModel<BankApi> {
    public c.o.p_2<List<BankCityBean>> bankCities = new c.o.p_2<>();
    public c.o.p_2<Boolean> loading = new c.o.p_2<>();

    public BankCityViewModel() {
        super(new BankApi());
    }

}
