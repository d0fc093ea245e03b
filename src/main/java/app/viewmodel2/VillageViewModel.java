/*
 * Loads the villages of one district and publishes them through two LiveData fields. loadVillages
 * sets loading to true, sends districtId as a parameter to the village query, and registers the
 * request through repository.addRequest. All three outcomes clear loading; only a success stores a
 * list.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.AddressApi;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.VillageItem;

import java.util.List;

public class VillageViewModel extends BaseViewModel<AddressApi> {
    public androidx.lifecycle.MutableLiveData<List<VillageItem>> villages = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public VillageViewModel() {
        super(new AddressApi());
    }

    /**
     * Each call sends a new request without cancelling an earlier one, so the last reply to arrive
     * decides what villages holds.
     */
    public void loadVillages(long districtId) {
        loading.setValue(true);
        RequestBuilder request = HttpClient.request("app/private/address/query/village");
        // The id is sent as the parameter value as given, for example districtId=317101 for
        // loadVillages(317101).
        request.params.put("districtId", districtId);
        repository.addRequest(request
                .enqueue(new ResultCallback<List<VillageItem>>() {

                    @Override
                    public void onSuccess(List<VillageItem> data) {
                        loading.setValue(false);
                        villages.setValue(data);
                    }

                    // On an error villages keeps its previous list, loading becomes false, and the
                    // handler returns false.
                    @Override
                    public boolean shouldIgnoreError(String errorMessage, String returnCode, List<VillageItem> data) {
                        loading.setValue(false);
                        return false;
                    }

                    // Unlike the city and district loaders, this empty case also resets loading,
                    // and it sets villages to null.
                    @Override
                    public void onEmpty() {
                        loading.setValue(false);
                        villages.setValue(null);
                    }

                }));
    }
}
