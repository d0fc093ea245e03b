package f.i.b.n.repository;

import framework.mvvm.core.BaseModel;

import android.text.TextUtils;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.experience.bean.NeoExperienceBean;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import f.i.b.n.model.NeoNowSnapshot;

/**
 * Combines the product rate, account info, advertisement and neo experience
 * responses into one entity.
 */
public class NeoNowDataMerger extends BaseModel {

    /**
     * Merges four API responses into a single entity.
     * Keeps the data of every successful response; the last error is set
     * only if all four failed and its error code is not empty.
     */
    public static BaseEntity mergeNeoNowData(
            BaseEntity prodRateResult,
            BaseEntity accountInfoResult,
            BaseEntity advertBeanResult,
            BaseEntity neoExperienceResult) throws Exception {

        // The entity is never an error while any response succeeds. A failed response just leaves
        // its snapshot field null, so callers must null-check each field.
        BaseEntity<NeoNowSnapshot> entity = new BaseEntity<>();
        NeoNowSnapshot snapshot = new NeoNowSnapshot();
        // Starts empty, so if all four fail with empty codes, no error is set at all.
        String errCode = "";
        String errMsg = "";
        int failCount = 0;

        // Merge product rate
        if (prodRateResult.isResultSuccess()) {
            snapshot.prodRateBean = (ProdRateBean) prodRateResult.data;
        } else {
            failCount++;
            // Each failure overwrites the previous one, so the latest failing response wins. Neo
            // experience has the highest priority and product rate the lowest.
            errCode = prodRateResult.errCode;
            errMsg = prodRateResult.errMsg;
        }

        // Merge account info
        if (accountInfoResult.isResultSuccess()) {
            snapshot.accountInfo = (AccountInfo) accountInfoResult.data;
        } else {
            failCount++;
            errCode = accountInfoResult.errCode;
            errMsg = accountInfoResult.errMsg;
        }

        // Merge advertisement
        if (advertBeanResult.isResultSuccess()) {
            snapshot.advertBean = (AdvertBean) advertBeanResult.data;
        } else {
            failCount++;
            errCode = advertBeanResult.errCode;
            errMsg = advertBeanResult.errMsg;
        }

        // Merge neo experience
        if (neoExperienceResult.isResultSuccess()) {
            snapshot.neoExperienceBean = (NeoExperienceBean) neoExperienceResult.data;
        } else {
            failCount++;
            errCode = neoExperienceResult.errCode;
            errMsg = neoExperienceResult.errMsg;
        }

        // Set error state if all failed
        if (failCount == 4 && !TextUtils.isEmpty(errCode)) {
            entity.errCode = errCode;
            entity.errMsg = errMsg;
        }

        // The snapshot is attached even on total failure, with every field null.
        entity.data = snapshot;
        return entity;
    }
}
