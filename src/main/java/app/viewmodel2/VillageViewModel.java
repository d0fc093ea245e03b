package app.viewmodel2;

import app.api.AddressApi;
import app.base.BaseViewModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.VillageItem;

import java.util.List;

/**
 * Loads the villages of one district into villages, with loading set around the request.
 */
public class VillageViewModel extends BaseViewModel<AddressApi> {
    public c.o.p_2<List<VillageItem>> villages = new c.o.p_2<>();
    public c.o.p_2<Boolean> loading = new c.o.p_2<>();

    public VillageViewModel() {
        super(new AddressApi());
    }

    /**
     * loading gets true first, and every outcome (success, error or empty) passes false to it.
     */
    public void loadVillages(long districtId) {
        loading.i(true);
        RequestBuilder request = HttpClient.post("app/private/address/query/village");
        // The id goes as a request parameter; for example, loadVillages(7) posts districtId=7.
        request.params.put("districtId", districtId);
        repository.addRequest(request
                .execute(new ResultCallback<List<VillageItem>>() {

                    @Override
                    public void onSuccess(List<VillageItem> data) {
                        loading.i(false);
                        villages.i(data);
                    }

                    @Override
                    public boolean shouldIgnoreError(String errorMessage, String returnCode, List<VillageItem> data) {
                        loading.i(false);
                        return false;
                    }

                    @Override
                    public void onEmpty() {
                        loading.i(false);
                        villages.i(null);
                    }

                }));
    }
}
