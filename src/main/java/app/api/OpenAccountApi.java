package app.api;

import app.base.BaseApi;
import app.http.HttpClient;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;

public class OpenAccountApi extends BaseApi {
    /**
     * Registers the executed account-status GET with addRequest; the result arrives on callback.
     */
    public void checkAccountStatus(ResultCallback<OpenAccountStatusBean> callback) {
        addRequest(HttpClient.get("app/private/account/status").execute(callback));
    }
}
