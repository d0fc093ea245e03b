package finance.payment.model;

import com.evdetec.finance.payment.bean.OrderDetailBean;

import f.j.a.a.a.k.b_2;

/**
 * Type 100 matches PaymentAmountDelegate; countdownSeconds is in seconds, not milliseconds.
 */
public class PaymentAmountItem implements b_2 {
    public OrderDetailBean order;
    public double amount;
    public long countdownSeconds;

    @Override
    public int getItemType() {
        return 100;
    }
}
