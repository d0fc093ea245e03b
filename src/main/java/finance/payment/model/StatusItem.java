package finance.payment.model;

import f.j.a.a.a.k.b_2;

/**
 * Type 300 matches StatusItemDelegate; status 1, 2, 3 and 4 are drawn, others hidden.
 */
public class StatusItem implements b_2 {
    public int status;
    public double amount;
    public long countdownSeconds;

    @Override
    public int getItemType() {
        return 300;
    }
}
