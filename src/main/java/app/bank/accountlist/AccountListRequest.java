/*
 * Requests the user's bank account list from the private endpoint, passing the unmask flag so the
 * server returns account details in plain or masked form; the result goes to the callback.
 */
package app.bank.accountlist;

import framework.mvvm.core.BaseModel;

import com.cyvotix.business.account.bean.AccountListInfo;

import app.http.HttpClient;
import app.http.callback.ResponseCallback;
import app.http.request.RequestBuilder;

public class AccountListRequest extends BaseModel {

    /**
     * unmask 是否显示明文，false 不显示，true 显示
     */
    public void requestAccountList(boolean unmask, ResponseCallback<? extends AccountListInfo> callback) {
        RequestBuilder builder = HttpClient.request("app/private/bank/account/list");
        builder.params.put("unmask", unmask);
        addRequest(builder.enqueue(callback));
    }
}
