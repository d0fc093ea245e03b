package finance.payment.model;

import com.evdetec.finance.payment.bean.BankBean;

import java.util.List;

import f.j.a.a.a.k.b_2;

/**
 * Type 101 matches BankListDelegate, which shows three banks until expanded.
 */
public class BankListItem implements b_2 {
    public List<BankBean> banks;

    @Override
    public int getItemType() {
        return 101;
    }
}
