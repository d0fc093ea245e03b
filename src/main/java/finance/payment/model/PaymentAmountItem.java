package finance.payment.model;

import com.evdetec.finance.payment.bean.OrderDetailBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Type 100 matches PaymentAmountDelegate; countdownSeconds holds the order's expire time, a
 * server time in milliseconds.
 */
public class PaymentAmountItem implements MultiItemEntity {
    public OrderDetailBean order;
    public double amount;
    public long countdownSeconds;

    @Override
    public int getItemType() {
        return 100;
    }
}
