/*
 * Requests the transfer attribute data for the signed-in user. The request builder is set to mode
 * 3 and enqueued with the caller's callback, and the returned handle goes to the inherited
 * addRequest.
 */
package app.transfer.request;

import com.evdetec.finance.transfer.bean.TransferAttribute;

import app.bank.accountlist.AccountListRequest;
import app.http.HttpClient;
import app.http.callback.ResponseCallback;
import app.http.request.RequestBuilder;

/**
 * @desc: 转账属性请求
 */
public class TransferAttributeRequest extends AccountListRequest {

    // 请求转账属性接口
    public void requestTransferAttribute(ResponseCallback<TransferAttribute> callback) {
        RequestBuilder requestBuilder = HttpClient.request("app/private/transfer/attribute");
        requestBuilder.requestMode = 3;
        addRequest(requestBuilder.enqueue(callback));
    }
}
