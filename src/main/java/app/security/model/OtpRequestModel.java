/*
 * Process-wide singleton that requests an OTP code from the server. getInstance uses
 * double-checked locking on the class, and the volatile field keeps other threads from seeing a
 * half-built instance. requestOtpCode puts the phone number and sms type into the params, enqueues
 * the request with the caller's callback and returns its Disposable.
 */
package app.security.model;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import com.evdetec.login.export.entity.OtpCodeEntity;
import framework.mvvm.core.BaseModel;

import java.util.HashMap;

/**
 * 请求OTP
 */
public class OtpRequestModel extends BaseModel {
    public static volatile OtpRequestModel instance;

    public static OtpRequestModel getInstance() {
        if (instance == null) {
            synchronized (OtpRequestModel.class) {
                if (instance == null) {
                    instance = new OtpRequestModel();
                }
            }
        }
        return instance;
    }

    public io.reactivex.disposables.Disposable requestOtpCode(String phoneNumber, int smsType, ResultCallback<OtpCodeEntity> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        // smsType is sent as decimal text, so 3 becomes "3".
        map.put("smsType", String.valueOf(smsType));

        RequestBuilder builder = HttpClient.request("app/private/api/get/otpcode");
        builder.params(map);
        return builder.enqueue(callback);
    }

}
