/*
 * Collects the LiveData outputs that PhoneBindCallback, OtpCallback and ResetCallback write during
 * phone flows, on top of LoginViewModel's token login, and uses a RegisterRepository as its
 * repository.
 */
package app.login.viewmodel;

import app.login.repository.RegisterRepository;
import androidx.lifecycle.MutableLiveData;

public class PhoneViewModel extends LoginViewModel {

    public MutableLiveData<String> userError = new MutableLiveData<>();
    public MutableLiveData<String> loginError = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> lockError = new MutableLiveData<>();
    /**
     * ResetCallback posts true here when the request succeeds or comes back empty, and false on
     * any error.
     */
    public MutableLiveData<Boolean> requestDone = new MutableLiveData<>();
    /**
     * Message when the account is found logged in on another device.
     */
    public MutableLiveData<String> otherDeviceEvent = new MutableLiveData<>();
    public final RegisterRepository repository;

    {
        repository = new RegisterRepository();
    }

}
