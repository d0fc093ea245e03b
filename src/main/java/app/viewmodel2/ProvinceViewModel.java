/*
 * Holds provinces and loading for ProvinceCallback to write. No code here sets loading to true.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.AddressApi;

import com.evdetec.finance.openaccount.bean.ProvinceItem;

import java.util.List;

public class ProvinceViewModel extends BaseViewModel<AddressApi> {
    public androidx.lifecycle.MutableLiveData<List<ProvinceItem>> provinces = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public ProvinceViewModel() {
        super(new AddressApi());
    }

}
