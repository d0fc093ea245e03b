/*
 * Builds one entity for the transfer-in screen from the product rate, bank info and account info
 * responses. The merge is all or nothing: the TransferInSnapshot is filled only when every call
 * succeeded, and otherwise the entity carries one error.
 */
package f.i.b.n.repository;

import framework.mvvm.core.BaseModel;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import f.i.b.n.model.TransferInSnapshot;

public class TransferInDataMerger extends BaseModel {

    /**
     * Merges three API responses into a single entity.
     * The data is filled only if all three succeed; otherwise the error of the
     * first failed response is set.
     */
    public static BaseEntity mergeTransferInData(
            BaseEntity prodRateResult,
            BaseEntity bankInfoResult,
            BaseEntity accountInfoResult) throws Exception {

        BaseEntity<TransferInSnapshot> entity = new BaseEntity<>();
        TransferInSnapshot snapshot = new TransferInSnapshot();

        if (prodRateResult.isResultSuccess() &&
                bankInfoResult.isResultSuccess() &&
                accountInfoResult.isResultSuccess()) {

            snapshot.prodRateBean = (ProdRateBean) prodRateResult.data;
            snapshot.bankInfo = (BankInfo) bankInfoResult.data;
            snapshot.accountInfo = (AccountInfo) accountInfoResult.data;

        } else if (!prodRateResult.isResultSuccess()) {
            // Failures are checked in argument order, so a failed product rate hides any later
            // error. For example, if the rate and account info both fail, the rate's code and
            // message are reported.
            entity.errCode = prodRateResult.errCode;
            entity.errMsg = prodRateResult.errMsg;

        } else if (!bankInfoResult.isResultSuccess()) {
            entity.errCode = bankInfoResult.errCode;
            entity.errMsg = bankInfoResult.errMsg;

        } else {
            entity.errCode = accountInfoResult.errCode;
            entity.errMsg = accountInfoResult.errMsg;
        }

        // Data is set on both paths, so it is never null. On failure it is an empty snapshot, and
        // the error fields carry the outcome.
        entity.data = snapshot;
        return entity;
    }
}
