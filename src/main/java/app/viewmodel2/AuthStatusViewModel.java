package app.viewmodel2;

import app.api.OpenAccountApi;
import app.base.BaseViewModel;
import app.http.HttpClient;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.FailCountBean;

public class AuthStatusViewModel extends BaseViewModel<OpenAccountApi> {
    public final c.o.p_2<FailCountBean> failCount;

    public AuthStatusViewModel() {
        super(new OpenAccountApi());
        new c.o.p_2<>();
        failCount = new c.o.p_2<>();
    }

    /**
     * Loads the failure count into failCount. OpenAccountStatusCallback calls this after each
     * status success. Errors return true and leave failCount untouched.
     */
    public void loadAuthStatus() {
       repository.addRequest(HttpClient.get("app/private/account/auth-status").execute(new ResultCallback<FailCountBean>() {
           @Override
           public void onSuccess(FailCountBean data) {
               failCount.i(data);
           }

           @Override
           public boolean shouldIgnoreError(String errorMessage, String returnCode, FailCountBean data) {
               return true;
           }
       }));
    }
}
