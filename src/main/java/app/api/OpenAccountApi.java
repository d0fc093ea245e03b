/*
 * Enqueues one request to the account status path with the caller's callback and hands what
 * enqueue returns to the inherited addRequest.
 */
package app.api;

import framework.mvvm.core.BaseModel;

import app.http.HttpClient;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;

public class OpenAccountApi extends BaseModel {
    /**
     * The OpenAccountStatusBean result, or any error, goes to the given callback.
     */
    public void checkAccountStatus(ResultCallback<OpenAccountStatusBean> callback) {
        addRequest(HttpClient.request("app/private/account/status").enqueue(callback));
    }
}
