/*
 * Data for one bank list row. Its type 101 is the view type BankListDelegate returns, and banks is
 * the list that delegate shows.
 */
package finance.payment.model;

import com.evdetec.finance.payment.bean.BankBean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BankListItem implements MultiItemEntity {
    public List<BankBean> banks;

    @Override
    public int getItemType() {
        return 101;
    }
}
