/*
 * List entry for the VIP-opening row. Its item type 8 matches the value OpenVipProvider.viewType
 * returns, which is how the adapter sends this entry to that provider. Both fields may be null.
 */
package deposit.home.model;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.vip.bean.ProdRateBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OpenVipItem implements MultiItemEntity {

    public AccountInfo accountInfo; // nullable
    public ProdRateBean prodRateBean; // nullable

    public OpenVipItem(AccountInfo accountInfo, ProdRateBean prodRateBean) {
        this.accountInfo = accountInfo;
        this.prodRateBean = prodRateBean;
    }

    @Override
    public int getItemType() {
        return 8;
    }
}
