/*
 * Holds the observable state of an account verification screen, using a SpareApi repository.
 * VerifyCallback writes verifyInfo.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import com.evdetec.finance.openaccount.bean.VerifyInfo;

import app.api.SpareApi;

public class AccountVerifyViewModel extends BaseViewModel<SpareApi> {

    public androidx.lifecycle.MutableLiveData<Boolean> verifyResult = new androidx.lifecycle.MutableLiveData<>();
    /**
     * VerifyCallback sets this to code "0" on success, or to the error code and message for the
     * few error codes it handles.
     */
    public androidx.lifecycle.MutableLiveData<VerifyInfo> verifyInfo = new androidx.lifecycle.MutableLiveData<>();

    public AccountVerifyViewModel() {
        super(new SpareApi());
        new androidx.lifecycle.MutableLiveData<>();
    }

}
