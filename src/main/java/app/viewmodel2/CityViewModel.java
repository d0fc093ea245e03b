/*
 * Loads the cities of one province and publishes them through two LiveData fields. loadCities sets
 * loading to true, sends provinceId as a parameter to the city query, and registers the request
 * through repository.addRequest. The anonymous callback writes cities and loading according to the
 * outcome.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.AddressApi;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.CityItem;

import java.util.List;

public class CityViewModel extends BaseViewModel<AddressApi> {
    public androidx.lifecycle.MutableLiveData<List<CityItem>> cities = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public CityViewModel() {
        super(new AddressApi());
    }

    /**
     * Each call sends a new request; it does not cancel an earlier one, so replies can arrive in
     * any order.
     */
    public void loadCities(long provinceId) {
        loading.setValue(true);
        RequestBuilder request = HttpClient.request("app/private/address/query/city");
        // The id is sent as the parameter value as given, for example provinceId=31 for
        // loadCities(31).
        request.params.put("provinceId", provinceId);
        repository.addRequest(request
                .enqueue(new ResultCallback<List<CityItem>>() {

                    @Override
                    public void onSuccess(List<CityItem> data) {
                        loading.setValue(false);
                        cities.setValue(data);
                    }

                    // On an error cities keeps its previous list, loading becomes false, and the
                    // handler returns false.
                    @Override
                    public boolean shouldIgnoreError(String errorMessage, String returnCode, List<CityItem> data) {
                        loading.setValue(false);
                        return false;
                    }

                    // On an empty reply cities becomes null but loading is not reset, so it stays
                    // true from loadCities.
                    @Override
                    public void onEmpty() {
                        cities.setValue(null);
                    }

                }));
    }
}
