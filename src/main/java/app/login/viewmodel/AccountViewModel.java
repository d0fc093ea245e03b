/*
 * Sends a phone-number check and publishes outcomes to the UI through LiveData fields.
 * PhoneOtpCallback and AdjustCallback hold a reference to this view model and write its OTP,
 * verified and error fields.
 */
package app.login.viewmodel;

import app.common.CommonUtils;
import app.mvvm.BaseViewModel;

import com.evdetec.login.export.entity.OtpCodeEntity;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.login.repository.CheckUserRepository;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public class AccountViewModel extends BaseViewModel<CheckUserRepository> {

    public final CheckUserRepository repository;

    public final MutableLiveData<OtpCodeEntity> otpEntity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneVerified = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    /**
     * Error text for the invitation code field.
     */
    public final MutableLiveData<String> invitationError = new MutableLiveData<>();

    {
        // Set in an instance initializer, so the final field is assigned before any constructor
        // body runs.
        repository = new CheckUserRepository();
    }

    /**
     * Only a server error with code 2021 produces output, by posting true to phoneVerified.
     * Success does nothing, and shouldIgnoreError returns true for every code. setValue must run
     * on the main thread, so this callback must be delivered there.
     */
    public void checkPhone(String phoneNumber) {
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public boolean shouldIgnoreError(String code, String msg, Object data) {
                if ("2021".equals(code)) {
                    phoneVerified.setValue(true);
                }
                return true;
            }

            @Override
            public void onSuccess(Object result) {

            }
        };
        HashMap<String, String> params = CommonUtils.newHashMap("phoneNumber", phoneNumber);
        RequestBuilder request = HttpClient.request("/app/public/check/phone");
        request.params(params);
        request.enqueue(callback);
    }

}
