package finance.payment.model;

import java.util.List;

import f.j.a.a.a.k.b_2;

/**
 * Type 302 must equal DepositSectionDelegate.viewType() so this item gets that layout.
 */
public class DepositSectionItem implements b_2 {
    public List<b_2> items;
    public String tips;

    @Override
    public int getItemType() {
        return 302;
    }
}
