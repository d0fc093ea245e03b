package finance.payment.model;

import f.j.a.a.a.k.b_2;

/**
 * Type 201 matches VaCodeDelegate; code is what the copy button copies.
 */
public class VaCodeItem implements b_2 {
    public String label;
    public String code;

    @Override
    public int getItemType() {
        return 201;
    }
}
