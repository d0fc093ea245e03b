/*
 * Fetches order information for a VA code and publishes it on dataLiveData, or puts the error
 * message on errorLiveData when the request fails.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.OrderInfoBean;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;
import app.transfer.request.TransferReceiptRequest;
import androidx.lifecycle.MutableLiveData;

public class OrderInfoViewModel extends BaseViewModel<TransferReceiptRequest> {

    public OrderInfoViewModel() {
        super(new TransferReceiptRequest());
    }

    /**
     * Narrows the base LiveData so observers get an OrderInfoBean directly.
     */
    @Override
    public MutableLiveData<OrderInfoBean> getLiveData() {
        return dataLiveData;
    }

    /**
     * Each call enqueues a new request through the repository, with vaCode as a query parameter.
     * An empty reply gets ResultCallback's default handling because onEmpty is not overridden.
     */
    public void loadOrderInfo(String vaCode) {

        ResultCallback<OrderInfoBean> callback = new ResultCallback<OrderInfoBean>() {

            @Override
            public void deliver(OrderInfoBean orderInfoBean) {
                dataLiveData.setValue(orderInfoBean);
            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, OrderInfoBean orderInfoBean) {
                errorLiveData.setValue(msg);
                return false;
            }
        };
        RequestBuilder builder = HttpClient.request("app/private/va/order/info");
        builder.params.put("vaCode", vaCode);
        repository.addRequest(builder.enqueue(callback));
    }


}
