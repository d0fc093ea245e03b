package finance.payment.model;

import f.j.a.a.a.k.b_2;

/**
 * Carries no data; type 103 selects OtherBankDelegate's fixed layout.
 */
public class OtherBankItem implements b_2 {

    @Override
    public int getItemType() {
        return 103;
    }
}
