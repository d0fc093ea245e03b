/*
 * Result holder for TransferDataMerger; its three fields are set together when all three responses
 * succeed, otherwise all stay null.
 */
package f.i.b.n.model;

import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.transfer.bean.TransferAttribute;

public class TransferOutSnapshot {
    public BankInfo bankInfo;
    public TransferAttribute transferAttribute;
    public AccountListInfo accountListInfo;
}
