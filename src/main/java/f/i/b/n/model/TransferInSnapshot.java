/*
 * Result holder for TransferInDataMerger; its three fields are set together or all stay null.
 */
package f.i.b.n.model;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.vip.bean.ProdRateBean;

public class TransferInSnapshot {
    public ProdRateBean prodRateBean;
    public BankInfo bankInfo;
    public AccountInfo accountInfo;
}
