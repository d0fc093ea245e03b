/*
 * Holds the observable state of the account-binding flow and issues three of its requests: sending
 * an OTP, opening an account and resetting the PIN. Each request gets an anonymous ResultCallback
 * that turns a success into a value on a data stream and an error into a value on a matching error
 * stream, so callers observe LiveData instead of getting return values. ConfirmInfoCallback,
 * KtpStatusCallback and SetPinCallback write into this class's fields from their own requests. The
 * base class's loadingLiveData is set around the OTP, confirm-info and set-PIN requests.
 */
package app.binding.viewmodel;

import app.toast.ToastUtils;
import app.mvvm.BaseViewModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.bean.ConfirmInfoRequestBean;
import com.evdetec.finance.bindingaccount.bean.KtpStatus;
import com.evdetec.finance.bindingaccount.bean.OTPResultBean;
import com.evdetec.finance.bindingaccount.bean.SetPinResultBean;
import com.evdetec.finance.vip.bean.OpenAccount;
import com.evdetec.login.export.entity.UserInfo;

import app.binding.repository.BindingRepositoryState;
import app.livedata.VersionedLiveData;
import app.net.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingViewModel extends BaseViewModel<BindingRepositoryState> {
    /**
     * Gets the reset-PIN response value on success, or "" when the response is empty.
     */
    public VersionedLiveData<String> resetPinLiveData = new VersionedLiveData<>();
    /**
     * This field, otpErrorLiveData, confirmInfoLiveData, errorCodeLiveData and ktpStatusLiveData
     * are null until their getters create them, so read them through the getters.
     */
    public VersionedLiveData<OTPResultBean> otpLiveData;
    public VersionedLiveData<androidx.core.util.Pair<String, String>> otpErrorLiveData;
    public VersionedLiveData<ConfirmInfoRequestBean> confirmInfoLiveData;
    /**
     * Has no getter; SetPinCallback creates it, like setPinResultLiveData, on its first post, so
     * both are null before then.
     */
    public VersionedLiveData<androidx.core.util.Pair<String, String>> setPinErrorLiveData;
    public VersionedLiveData<androidx.core.util.Pair<String, String>> resetPinErrorLiveData
            = new VersionedLiveData<>();
    public VersionedLiveData<SetPinResultBean> setPinResultLiveData;
    public MutableLiveData<OpenAccount> openAccountLiveData = new VersionedLiveData<>();
    /**
     * Gets only the error code of a failed open-account request; the cause is not posted.
     */
    public MutableLiveData<String> openAccountErrorLiveData = new VersionedLiveData<>();
    public VersionedLiveData<Integer> errorCodeLiveData;
    public VersionedLiveData<KtpStatus> ktpStatusLiveData;
    public ConfirmInfoRequestBean confirmInfo;

    public BindingViewModel() {
        repository = new BindingRepositoryState();
    }

    /**
     * Marks the cached user info as having a PIN and saves it back; when getUserInfo returns null
     * nothing is saved.
     */
    public static void markPinSet(BindingViewModel viewModel) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            userInfo.setHasSetPin(true);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }
    }

    public MutableLiveData<ConfirmInfoRequestBean> getConfirmInfoLiveData() {
        if (confirmInfoLiveData == null) {
            confirmInfoLiveData = new VersionedLiveData<>();
        }
        return confirmInfoLiveData;
    }

    public MutableLiveData<androidx.core.util.Pair<String, String>> getOtpErrorLiveData() {
        if (otpErrorLiveData == null) {
            otpErrorLiveData = new VersionedLiveData<>();
        }
        return otpErrorLiveData;
    }

    public VersionedLiveData<KtpStatus> getKtpStatusLiveData() {
        if (ktpStatusLiveData == null) {
            ktpStatusLiveData = new VersionedLiveData<>();
        }
        return ktpStatusLiveData;
    }

    /**
     * On success a toast confirms the send and the result goes to the OTP stream. On any error the
     * code and cause pair goes to otpErrorLiveData and true is returned, whatever the code.
     */
    public void requestOtp(String phoneNumber) {
        ResultCallback<OTPResultBean> callback = new ResultCallback<OTPResultBean>() {
            @Override
            public void deliver(OTPResultBean o) {
                OTPResultBean result = (OTPResultBean) o;
                ToastUtils.show(R.string.finance_otp_sent);
                getOtpLiveData().setValue(result);
            }

            @Override
            public boolean shouldIgnoreError(String code, String cause, OTPResultBean o) {
                OTPResultBean result = (OTPResultBean) o;
                getOtpErrorLiveData().setValue(new androidx.core.util.Pair<>(code, cause));
                return true;
            }

            @Override
            public void onComplete() {
                // loadingLiveData is set true on start and false on completion, bracketing the request.
                loadingLiveData.postValue(false);
            }

            @Override
            public void onStart() {
                loadingLiveData.postValue(true);
            }
        };
        String body = null;
        RequestBuilder request = HttpClient.request("app/private/api/get/otpcode");
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("smsType", "4");
        // The request body is a JSON object of the non-empty parameters
        if (!params.isEmpty()) {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null or empty value is left out of the body instead of being sent as
                    // empty; for example, phoneNumber "" gives the body {"smsType":"4"}.
                    if (TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    object.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                // A JSONException is only logged; the body built from the entries added so far is
                // still sent.
                e.printStackTrace();
            }
            body = object.toString();
        }
        request.body(body);
        request.enqueue(callback);
    }

    public MutableLiveData<OTPResultBean> getOtpLiveData() {
        if (otpLiveData == null) {
            otpLiveData = new VersionedLiveData<>();
        }
        return otpLiveData;
    }

    public MutableLiveData<OpenAccount> getOpenAccountLiveData() {
        if (openAccountLiveData == null) {
            openAccountLiveData = new VersionedLiveData<>();
        }
        return openAccountLiveData;
    }

    public MutableLiveData<Integer> getErrorCodeLiveData() {
        if (errorCodeLiveData == null) {
            errorCodeLiveData = new VersionedLiveData<>();
        }
        return errorCodeLiveData;
    }

    /**
     * Sends the open-account request with no body or params and without touching loadingLiveData.
     * Success goes to the open-account stream, and every error posts its code and returns true.
     */
    public void openAccount() {
        ResultCallback<OpenAccount> callback = new ResultCallback<OpenAccount>() {
            @Override
            public void deliver(OpenAccount o) {
                OpenAccount openAccount = (OpenAccount) o;
                getOpenAccountLiveData().setValue(openAccount);
            }

            @Override
            public boolean shouldIgnoreError(String code, String cause, OpenAccount o) {
                OpenAccount openAccount = (OpenAccount) o;

                openAccountErrorLiveData.setValue(code);
                return true;
            }
        };
        HttpClient.request("app/private/account/open-ca").enqueue(callback);
    }

    /**
     * Both a delivered value and an empty response mark the user as having a PIN and emit on
     * resetPinLiveData (the value cast to String, or ""), so observers see either as success.
     */
    public void resetPin(String phoneNumber, String otpCode, String pin) {
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public void deliver(Object o) {
                String errorMessage = (String) o;
                markPinSet(BindingViewModel.this);
                resetPinLiveData.setValue(errorMessage);
            }

            @Override
            public void onEmpty() {
                markPinSet(BindingViewModel.this);
                resetPinLiveData.setValue("");
            }

            @Override
            public boolean shouldIgnoreError(String code, String cause, Object o) {
                String errorMessage = (String) o;
                // Only codes for which AppUtils.getFirstThreeChars returns "203" go to
                // resetPinErrorLiveData and return true; any other code returns false and posts
                // nothing.
                if ("203".equalsIgnoreCase(AppUtils.getFirstThreeChars(code))) {
                    resetPinErrorLiveData.setValue(new androidx.core.util.Pair<>(code, cause));
                    return true;
                }
                return false;
            }
        };
        // The PIN is not sent as entered but in the form returned by c.w.x
        String encodedPin = AppContext.encode(pin);
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("otpCode", otpCode);
        params.put("pin", encodedPin);
        RequestBuilder request = HttpClient.request("app/private/reset/pin");
        // Unlike requestOtp, the values go as params rather than a JSON body, and empty values are
        // not dropped.
        request.params(params);
        request.enqueue(callback);
    }
}
