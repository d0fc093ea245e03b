/*
 * Holds OTP screen state: otpCodeResult written by OtpResultCallback, and successState and
 * errorMessage written by GestureCallback. The model field holds its own OtpVerifyModel.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.OtpVerifyModel;
import androidx.lifecycle.MutableLiveData;
import com.evdetec.login.export.entity.OtpCodeEntity;

public class OtpViewModel extends BaseViewModel<OtpVerifyModel> {

    public final OtpVerifyModel model = new OtpVerifyModel();

    public final MutableLiveData<OtpCodeEntity> otpCodeResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

}
