/*
 * Combines the bank info, transfer attribute and account list responses for the transfer-out
 * screen into one entity holding a TransferOutSnapshot. The merge is all or nothing, unlike the
 * four-way NeoNow merge that keeps partial data. The caller reads the outcome from the entity's
 * error fields.
 */
package f.i.b.n.repository;

import framework.mvvm.core.BaseModel;

import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.transfer.bean.TransferAttribute;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import f.i.b.n.model.TransferOutSnapshot;

public class TransferDataMerger extends BaseModel {

    /**
     * Merges three API responses into a single entity.
     * The data is filled only if all three succeed; otherwise the error of the
     * first failed response is set.
     */
    public static BaseEntity mergeTransferData(
            BaseEntity bankInfoResult,
            BaseEntity transferAttributeResult,
            BaseEntity accountListInfoResult) throws Exception {

        BaseEntity<TransferOutSnapshot> entity = new BaseEntity<>();
        TransferOutSnapshot snapshot = new TransferOutSnapshot();

        if (bankInfoResult.isResultSuccess() &&
                transferAttributeResult.isResultSuccess() &&
                accountListInfoResult.isResultSuccess()) {

            snapshot.bankInfo = (BankInfo) bankInfoResult.data;
            snapshot.transferAttribute = (TransferAttribute) transferAttributeResult.data;
            snapshot.accountListInfo = (AccountListInfo) accountListInfoResult.data;

        } else if (!bankInfoResult.isResultSuccess()) {
            // Failures are checked in argument order, so the earliest failed response sets the
            // error. For example, if bank info and the account list both fail, the bank info code
            // and message are reported and the account list error is dropped.
            entity.errCode = bankInfoResult.errCode;
            entity.errMsg = bankInfoResult.errMsg;

        } else if (!transferAttributeResult.isResultSuccess()) {
            entity.errCode = transferAttributeResult.errCode;
            entity.errMsg = transferAttributeResult.errMsg;

        } else {
            entity.errCode = accountListInfoResult.errCode;
            entity.errMsg = accountListInfoResult.errMsg;
        }

        // Data is set on both paths, so it is never null here. On failure it is an empty snapshot,
        // and only errCode and errMsg show that the merge failed.
        entity.data = snapshot;
        return entity;
    }
}
