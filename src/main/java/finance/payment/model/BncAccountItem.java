/*
 * Data for the type 102 row that BncAccountDelegate binds: the accounts to list, plus the balance
 * and account it hands to the nested adapter.
 */
package finance.payment.model;

import com.cyvotix.business.account.bean.AccountInfo;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BncAccountItem implements MultiItemEntity {
    public List<AccountInfo> accounts;
    public double balance;
    public AccountInfo account;

    @Override
    public int getItemType() {
        return 102;
    }
}
