package app.viewmodel2;

import app.api.AddressApi;
import app.base.BaseViewModel;

import com.evdetec.finance.openaccount.bean.ProvinceItem;

import java.util.List;

/**
 * Province list and loading flag, both fed by ProvinceCallback; the list may be null after an
 * empty reply.
 */
public class ProvinceViewModel extends BaseViewModel<AddressApi> {
    public c.o.p_2<List<ProvinceItem>> provinces = new c.o.p_2<>();
    public c.o.p_2<Boolean> loading = new c.o.p_2<>();

    public ProvinceViewModel() {
        super(new AddressApi());
    }

}
