/*
 * Holds opening-status state using an OpenAccountApi repository. OpenStatusErrorCallback fills
 * statusInfo, and unableInfo holds OpeningUnableBean data.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;
import com.evdetec.finance.openaccount.bean.OpeningUnableBean;

import app.api.OpenAccountApi;

public class OpenStatusViewModel extends BaseViewModel<OpenAccountApi> {

    /**
     * Both fields are final, so observers attached once keep the same instances.
     */
    public final androidx.lifecycle.MutableLiveData<OpeningUnableBean> unableInfo = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<OpenAccountStatusBean> statusInfo = new androidx.lifecycle.MutableLiveData<>();

    public OpenStatusViewModel() {
        super(new OpenAccountApi());
    }

}
