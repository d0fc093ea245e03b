/*
 * Serves as the view model whose dataLiveData TimePeriodCallback fills, tied to a new TimeApi.
 * getLiveData returns that same inherited instance, so observers of either reference see the same
 * values.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.TimeApi;

import com.evdetec.finance.openaccount.bean.TimePeriodBean;

public class TimePeriodViewModel extends BaseViewModel<TimeApi> {

    public TimePeriodViewModel() {
        super(new TimeApi());
    }

    /**
     * Narrows getLiveData to the TimePeriodBean type that TimePeriodCallback stores.
     */
    @Override
    public androidx.lifecycle.MutableLiveData<TimePeriodBean> getLiveData() {
        return dataLiveData;
    }
}
