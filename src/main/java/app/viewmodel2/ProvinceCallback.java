/*
 * Writes the province reply into ProvinceViewModel. A success clears loading and stores the list.
 * An error clears loading and returns false. An empty reply sets provinces to null and leaves
 * loading unchanged.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.ProvinceItem;

import java.util.List;

public class ProvinceCallback extends ResultCallback<List<ProvinceItem>> {
    private final ProvinceViewModel viewModel;

    public ProvinceCallback(ProvinceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<ProvinceItem> data) {
        viewModel.loading.setValue(false);
        viewModel.provinces.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, List<ProvinceItem> data) {
        viewModel.loading.setValue(false);
        return false;
    }

    /**
     * Unlike the other two cases, this one does not touch loading.
     */
    @Override
    public void onEmpty() {
        viewModel.provinces.setValue(null);
    }

}
