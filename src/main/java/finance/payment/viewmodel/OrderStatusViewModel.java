/*
 * View model for the deposit order status page; OrderDetailPresenter sets orderStatus and the
 * inherited data, error and empty states.
 */
package finance.payment.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;


import finance.payment.model2.OrderStatusModel;

/**
 * <p>
 * Description 存款订单状态
 */
public class OrderStatusViewModel extends BaseViewModel<OrderStatusModel> {

    public final MutableLiveData<Integer> orderStatus = new MutableLiveData<>();

    public OrderStatusViewModel() {
        super(new OrderStatusModel());
    }
}
