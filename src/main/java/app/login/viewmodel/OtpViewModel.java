/*
 * Adds the OTP result, a verified flag and phone and email error messages to LoginViewModel's
 * token login. OtpSendCallback and PasswordCallback write these fields, and a LoginRepository
 * serves as the repository.
 */
package app.login.viewmodel;

import com.evdetec.login.export.entity.OtpCodeEntity;

import app.login.repository.LoginRepository;
import androidx.lifecycle.MutableLiveData;

public class OtpViewModel extends LoginViewModel {

    public final LoginRepository repository;

    public final MutableLiveData<OtpCodeEntity> otpEntity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    public final MutableLiveData<String> phoneError = new MutableLiveData<>();
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    {
        repository = new LoginRepository();
    }
}
