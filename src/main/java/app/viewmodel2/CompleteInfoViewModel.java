/*
 * Holds the state of the profile submission. CompleteInfoCallback and SubmitInfoCallback write
 * these fields, and submitDone becomes true only after the complete-info request succeeds or
 * returns empty.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.CompleteInfoApi;

public class CompleteInfoViewModel extends BaseViewModel<CompleteInfoApi> {

    /**
     * Nothing here sets loading to true; both callbacks only clear it.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> submitDone = new androidx.lifecycle.MutableLiveData<>();
    public CompleteInfoViewModel() {
        super(new CompleteInfoApi());
    }
}
