/*
 * Base view model extended by PhoneBindViewModel, SecurityCheckViewModel and TransactionViewModel,
 * giving each the OTP result, success and error LiveData that OtpCallback and the other callbacks
 * write to.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import com.evdetec.login.export.entity.OtpCodeEntity;
import framework.mvvm.core.BaseModel;

public class BaseSecurityViewModel<K extends BaseModel> extends BaseViewModel<K> {

    public final MutableLiveData<OtpCodeEntity> otpCodeResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BaseSecurityViewModel() {
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing after super.onCleared ends every request added to disposables; RxJava disposes
        // anything added afterwards at once.
        disposables.dispose();
    }

    public BaseSecurityViewModel(K model) {
        super(model);
    }
}
