/*
 * Sends the request that asks the server for an OTP code, and exposes this through one lazily
 * created shared instance.
 */
package app.login.repository;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import com.evdetec.login.export.entity.OtpCodeEntity;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import com.app.http.request.BaseRequest;
import app.net.callback.ResultCallback;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 登录账户项目相关
 */
public class OtpRepository extends BaseModel {

    public volatile static OtpRepository instance;

    public static OtpRepository getInstance() {
        if (instance == null) {
            synchronized (OtpRepository.class) {
                if (instance == null) {
                    instance = new OtpRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the phoneNumber and smsType params. For example, ("0812", 2) gives phoneNumber=0812
     * and smsType="2", so one field carries either an email or a phone number. The result arrives
     * on resultCallback, and the returned Disposable lets a caller cancel the queued request.
     */
    public Disposable requestOtpCode(String emailOrPhone, int smsType, ResultCallback<OtpCodeEntity> resultCallback) {
        HashMap<String, String> params =
                CommonUtils.newHashMap("phoneNumber", emailOrPhone);
        params.put("smsType", "" + smsType);

        BaseRequest request = HttpClient.request("app/public/api/get/otpcode");
        request.params(params);
        return ((RequestBuilder) request).enqueue(resultCallback);
    }


}
