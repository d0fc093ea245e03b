/*
 * Loads the districts of one city and publishes them through two LiveData fields. loadDistricts
 * sets loading to true, sends cityId as a parameter to the district query, and registers the
 * request through repository.addRequest. The anonymous callback writes districts and loading
 * according to the outcome.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.AddressApi;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.DistrictItem;

import java.util.List;

public class DistrictViewModel extends BaseViewModel<AddressApi> {
    public androidx.lifecycle.MutableLiveData<List<DistrictItem>> districts = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public DistrictViewModel() {
        super(new AddressApi());
    }

    /**
     * Each call starts a new request without cancelling an earlier one, so a slower reply can
     * overwrite a newer one.
     */
    public void loadDistricts(long cityId) {
        loading.setValue(true);
        RequestBuilder request = HttpClient.request("app/private/address/query/district");
        // The id is sent as the parameter value as given, for example cityId=3171 for
        // loadDistricts(3171).
        request.params.put("cityId", cityId);
        repository.addRequest(request
                .enqueue(new ResultCallback<List<DistrictItem>>() {

                    @Override
                    public void onSuccess(List<DistrictItem> data) {
                        loading.setValue(false);
                        districts.setValue(data);
                    }

                    // On an error districts keeps its previous list, loading becomes false, and
                    // the handler returns false.
                    @Override
                    public boolean shouldIgnoreError(String errorMessage, String returnCode, List<DistrictItem> data) {
                        loading.setValue(false);
                        return false;
                    }

                    // On an empty reply districts becomes null but loading is not reset, so it
                    // stays true from loadDistricts.
                    @Override
                    public void onEmpty() {
                        districts.setValue(null);
                    }

                }));
    }
}
