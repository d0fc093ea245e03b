/*
 * Loads one page of time-deposit orders and publishes the raw PageResult to dataLiveData. An empty
 * response shows the empty state and an error posts its message to errorLiveData. The request is
 * registered through the inherited repository.
 */
package finance.payment.viewmodel;

import app.mvvm.BaseViewModel;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

import com.evdetec.common.bean.PageResult;
import com.evdetec.finance.payment.bean.OrderInfoBean;


import finance.payment.model2.OrderListModel;

/**
 * <p>
 * Description 理财订单列表数据获取
 */
public class OrderListViewModel extends BaseViewModel<OrderListModel> {

    public OrderListViewModel() {
        super(new OrderListModel());
    }

    //请求订单列表
    public void loadOrderList(final int page, int pageSize, final int[] orderStatus) {
        RequestBuilder request = HttpClient.request("app/private/time-deposit/order/list");
        request.params.put("currentPage", page);
        request.params.put("pageSize", pageSize);
        // Paging values are sent as passed with no range check, and orderStatus is sent as the
        // whole int array.
        request.params.put("orderStatus", orderStatus);
        repository.addRequest(request.enqueue(new ResultCallback<PageResult<OrderInfoBean>>() {
                    @Override
                    public void onSuccess(PageResult<OrderInfoBean> o) {
                        PageResult result = (PageResult) o;
                        dataLiveData.setValue(result);
                    }

                    @Override
                    public void onEmpty() {
                        showEmpty();
                    }

                    @Override
                    public boolean shouldIgnoreError(String errCode, String errMsg, PageResult<OrderInfoBean> rawData) {
                        errorLiveData.setValue(errMsg);
                        return false;
                    }
                }));
    }
}
