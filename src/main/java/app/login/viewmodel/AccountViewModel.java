package app.login.viewmodel;

import com.evdetec.login.export.entity.OtpCodeEntity;

import app.common.http.HttpClient;
import app.common.http.builder.RequestBuilder;
import app.frame.mvvm.base.BaseViewModel;
import app.net.callback.ResultCallback;
import app.login.repository.CheckUserRepository;
import app.util.common.helper.CommonUtils;
import c.o.p_2;

import java.util.HashMap;

public class AccountViewModel extends BaseViewModel<CheckUserRepository> {

    public final CheckUserRepository repository;

    public final p_2<OtpCodeEntity> otpEntity = new p_2<>();
    public final p_2<Boolean> verified = new p_2<>();
    public final p_2<Boolean> phoneVerified = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();
    public final p_2<String> emailError = new p_2<>();

    {
        repository = new CheckUserRepository();
    }

    /**
     * Phone check with an inline callback. Success does nothing, and no loading dialog is shown or
     * closed.
     */
    public void checkPhone(String phoneNumber) {
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public boolean onCodeError(String code, String msg, Object data) {
                // Only 2021 hands true to phoneVerified. Every error code returns true, unlike the
                // callbacks here that return false for unlisted codes.
                if ("2021".equals(code)) {
                    phoneVerified.i(true);
                }
                return true;
            }

            @Override
            public void onSuccess(Object result) {

            }
        };
        // The number is the only parameter sent.
        HashMap<String, String> params = CommonUtils.hashMapOf("phoneNumber", phoneNumber);
        RequestBuilder request = HttpClient.newRequest("/app/public/check/phone");
        request.params(params);
        request.execute(callback);
    }

}
