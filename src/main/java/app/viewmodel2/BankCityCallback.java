/*
 * Writes the bank city reply into BankCityViewModel. The loading flag is set to false in the
 * success, empty and error cases alike. bankCities changes only on success, so an empty or failed
 * reply leaves the previous list in place.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.BankCityBean;

import java.util.List;

public class BankCityCallback extends ResultCallback<List<BankCityBean>> {
    private final BankCityViewModel viewModel;

    public BankCityCallback(BankCityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<BankCityBean> data) {
        viewModel.loading.setValue(false);
        viewModel.bankCities.setValue(data);
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, List<BankCityBean> data) {
        viewModel.loading.setValue(false);
        // The handler returns false after clearing loading, unlike the liveness callbacks, which
        // return true.
        return false;
    }

    @Override
    public void onEmpty() {
        viewModel.loading.setValue(false);
    }

}
