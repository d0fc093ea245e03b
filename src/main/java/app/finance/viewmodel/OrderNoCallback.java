/*
 * Publishes the order number for a new deposit to openOrder; errors return false and record
 * nothing in the view model.
 */
package app.finance.viewmodel;

import com.evdetec.finance.payment.bean.OrderNoBean;

import app.net.callback.ResultCallback;

public class OrderNoCallback extends ResultCallback<OrderNoBean> {
    public final OpenDepositViewModel viewModel;

    public OrderNoCallback(OpenDepositViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(OrderNoBean bean) {
        viewModel.openOrder.setValue(bean);
    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, OrderNoBean data) {
        return false;
    }
}
