/*
 * Holds bankCities and loading for BankCityCallback to write. No code here sets loading to true,
 * so the caller that starts the request must do that.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.BankApi;

import com.evdetec.finance.openaccount.bean.BankCityBean;

import java.util.List;

public class BankCityViewModel extends BaseViewModel<BankApi> {
    public androidx.lifecycle.MutableLiveData<List<BankCityBean>> bankCities = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public BankCityViewModel() {
        super(new BankApi());
    }

}
