/*
 * Holds state for code verification: its own ChangeOtpModel, and two LiveData written by
 * VerifyCodeObserver, one set to true on success and one carrying the message of the handled error
 * codes.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;
import app.security.model.ChangeOtpModel;
import androidx.lifecycle.MutableLiveData;

public class VerifyCodeViewModel extends BaseViewModel<ChangeOtpModel> {

    public final ChangeOtpModel verifyRepo;
    public final MutableLiveData<Boolean> verifySuccess;
    public final MutableLiveData<String> verifyError;

    public VerifyCodeViewModel() {
        this.verifyRepo = new ChangeOtpModel();
        this.verifySuccess = new MutableLiveData<>();
        this.verifyError = new MutableLiveData<>();
    }

}
