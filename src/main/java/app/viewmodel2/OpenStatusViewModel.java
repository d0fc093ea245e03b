package app.viewmodel2;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;
import com.evdetec.finance.openaccount.bean.OpeningUnableBean;

import app.api.OpenAccountApi;
import mvvm.BaseViewModel;

/**
 * statusInfo is filled only by OpenStatusErrorCallback on success. unableInfo holds an
 * OpeningUnableBean.
 */
public class OpenStatusViewModel extends BaseViewModel<OpenAccountApi> {

    public final c.o.p_2<OpeningUnableBean> unableInfo = new c.o.p_2<>();
    public final c.o.p_2<OpenAccountStatusBean> statusInfo = new c.o.p_2<>();

    public OpenStatusViewModel() {
        super(new OpenAccountApi());
    }

}
