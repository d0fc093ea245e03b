package finance.payment.viewmodel;

import c.o.p_2;

import base.mvvm.BaseViewModel;

import finance.payment.model2.OrderStatusModel;

/**
 * <p>
 * Description 存款订单状态
 */
public class OrderStatusViewModel extends BaseViewModel<OrderStatusModel> {

    /**
     * Set by OrderDetailPresenter from each loaded order's status.
     */
    public final p_2<Integer> orderStatus = new p_2<>();

    public OrderStatusViewModel() {
        super(new OrderStatusModel());
    }
}
