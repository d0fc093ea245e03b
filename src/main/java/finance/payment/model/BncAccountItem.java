package finance.payment.model;

import com.cyvotix.business.account.bean.AccountInfo;

import java.util.List;

import f.j.a.a.a.k.b_2;

/**
 * Type 102 matches BncAccountDelegate; account becomes the adapter's migrationAccount.
 */
public class BncAccountItem implements b_2 {
    public List<AccountInfo> accounts;
    public double balance;
    public AccountInfo account;

    @Override
    public int getItemType() {
        return 102;
    }
}
