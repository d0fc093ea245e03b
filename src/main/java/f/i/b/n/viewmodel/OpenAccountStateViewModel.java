/*
 * Holds the outcome of an open-account request. OpenAccountCallback sets openAccount on success
 * and sets errorMessage to the error text, which is kept apart from the base class's
 * errorLiveData.
 */
package f.i.b.n.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.vip.bean.OpenAccount;

import app.api.OpenAccountApi;

public class OpenAccountStateViewModel
        extends BaseViewModel<OpenAccountApi> {

    public final MutableLiveData<OpenAccount> openAccount = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public OpenAccountStateViewModel() {
        super(new OpenAccountApi());
    }
}
