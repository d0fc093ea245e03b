/*
 * Holds the account status and fail count for the authentication screen. OpenAccountStatusCallback
 * writes statusLiveData and then calls loadAuthStatus, so the status request comes first and the
 * auth-status request follows each successful status reply. The auth-status result lands in
 * failCount.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.OpenAccountApi;
import app.http.HttpClient;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.FailCountBean;
import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;

public class AuthStatusViewModel extends BaseViewModel<OpenAccountApi> {
    /**
     * Both LiveData fields are final and created in the constructor, so observers can attach as
     * soon as the view model exists.
     */
    public final androidx.lifecycle.MutableLiveData<OpenAccountStatusBean> statusLiveData;
    public final androidx.lifecycle.MutableLiveData<FailCountBean> failCount;

    public AuthStatusViewModel() {
        super(new OpenAccountApi());
        statusLiveData = new androidx.lifecycle.MutableLiveData<>();
        failCount = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * On an error nothing is written and the handler returns true, so failCount keeps its previous
     * value. The request is registered through repository.addRequest.
     */
    public void loadAuthStatus() {
       repository.addRequest(HttpClient.request("app/private/account/auth-status").enqueue(new ResultCallback<FailCountBean>() {
           @Override
           public void onSuccess(FailCountBean data) {
               failCount.setValue(data);
           }

           @Override
           public boolean shouldIgnoreError(String errorMessage, String returnCode, FailCountBean data) {
               return true;
           }
       }));
    }
}
