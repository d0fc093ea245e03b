/*
 * Plain holder that groups the account info, deposit card list, portfolio and product rate for the
 * deposit home screen. Its fields are public and unchecked.
 */
package deposit.home.model;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.card.bean.DepositCardItem;
import com.evdetec.finance.deposit.bean.MyPortfolioBean;
import com.evdetec.finance.vip.bean.ProdRateBean;

import java.util.List;

public class DepositHomeData {
    public AccountInfo accountInfo;
    public List<DepositCardItem> cardItems;
    public MyPortfolioBean portfolio;
    public ProdRateBean prodRateBean;
}
