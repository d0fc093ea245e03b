/*
 * Observes the order created from a virtual account. On each new value, it opens TransferActivity
 * with that order and the activity's vaAccountNo, so the transfer screen starts from the generated
 * order.
 */
package app.transfer.listener;

import androidx.lifecycle.Observer;

import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;
import com.evdetec.finance.transfer.bean.OrderInfoBean;

/**
 * 生成Order成功的回调。
 */
public final class OrderInfoCallback implements Observer<OrderInfoBean> {

  public final TransferVirtualAccountActivity activity;

  public OrderInfoCallback(TransferVirtualAccountActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(OrderInfoBean data) {
    TransferActivity.startWithVaOrder(activity, data, activity.vaAccountNo);
  }
}
