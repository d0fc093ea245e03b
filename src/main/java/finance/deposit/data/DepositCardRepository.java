/*
 * Merges the results of parallel deposit requests into one DepositHomeData entity and flattens
 * card data into ordered adapter rows. The two static zip functions each take per-request
 * BaseEntity results. Each keeps the portfolio when its request succeeded and copies the error
 * code and message of the failing required entity onto the combined result. buildCardItems then
 * turns the combined data into rows, as ZipCardCallback and DepositCardCallback do.
 */
package finance.deposit.data;

import framework.mvvm.core.BaseModel;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.card.bean.DepositCardItem;
import com.cyvotix.business.deposit.bean.DepositProduct;
import com.evdetec.finance.deposit.bean.MyPortfolioBean;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import deposit.home.model.DepositHomeData;
import deposit.home.model.OpenVipItem;
import deposit.home.model.RecommendProductItem;
import app.profile.AppStore;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DepositCardRepository extends BaseModel {

    public AppStore loader = new AppStore();

    /**
     * A failed portfolio is tolerated: it leaves portfolio null and sets no error. Account info
     * and the card list are all-or-nothing, and the info error wins even when both failed.
     * Example: info ok and list failed gives accountInfo and cardItems null, with errCode from the
     * list. result.data is always a new DepositHomeData.
     */
    public static BaseEntity zipAccountCardData(BaseEntity portfolioEntity, BaseEntity infoEntity,
                                                BaseEntity listEntity) throws Exception {
        BaseEntity result = new BaseEntity();
        DepositHomeData data = new DepositHomeData();
        if (portfolioEntity.isResultSuccess()) {
            data.portfolio = (MyPortfolioBean) portfolioEntity.data;
        }
        if (listEntity.isResultSuccess() && infoEntity.isResultSuccess()) {
            data.accountInfo = (AccountInfo) infoEntity.data;
            data.cardItems = (List) listEntity.data;
        } else if (!infoEntity.isResultSuccess()) {
            result.errCode = infoEntity.errCode;
            result.errMsg = infoEntity.errMsg;
        } else {
            result.errCode = listEntity.errCode;
            result.errMsg = listEntity.errMsg;
        }
        result.data = data;
        return result;
    }

    /**
     * Same rules as zipAccountCardData, with the rate entity in place of account info. The rate
     * error takes precedence over the list error, and the portfolio stays optional.
     */
    public static BaseEntity zipRateCardData(BaseEntity portfolioEntity, BaseEntity rateEntity,
                                                BaseEntity listEntity) throws Exception {
        BaseEntity result = new BaseEntity();
        DepositHomeData data = new DepositHomeData();
        if (portfolioEntity.isResultSuccess()) {
            data.portfolio = (MyPortfolioBean) portfolioEntity.data;
        }
        if (rateEntity.isResultSuccess() && listEntity.isResultSuccess()) {
            data.prodRateBean = (ProdRateBean) rateEntity.data;
            data.cardItems = (List) listEntity.data;
        } else if (!rateEntity.isResultSuccess()) {
            result.errCode = rateEntity.errCode;
            result.errMsg = rateEntity.errMsg;
        } else {
            result.errCode = listEntity.errCode;
            result.errMsg = listEntity.errMsg;
        }
        result.data = data;
        return result;
    }

    /**
     * Rows come in this order: a VIP-opening row when info or rate is present, then the header,
     * the recommended product, the remaining cards and the footer. Any argument may be null, and
     * with all of them null the list is empty. A new ArrayList is returned, so callers may append
     * to it.
     */
    public List<MultiItemEntity> buildCardItems(AccountInfo info, ProdRateBean prodRateBean, MultiItemEntity head,
                                                  MultiItemEntity foot, List<DepositCardItem> listData) {
        List<MultiItemEntity> data = new ArrayList<>();
        if (info != null || prodRateBean != null) {
            MultiItemEntity item = new OpenVipItem(info, prodRateBean);
            data.add(item);
        }
        if (head != null) {
            data.add(head);
        }
        //拆出库存推荐
        if (listData != null && !listData.isEmpty()) {
            DepositCardItem item = listData.get(0);
            // Precondition: the first card is a DepositProduct, because it is cast without a
            // check. Only a recommend value of 1 lifts it into a RecommendProductItem, and only
            // the first card is examined.
            if (item != null && (((DepositProduct) item).getRecommend() == 1)) {
                MultiItemEntity recommendItem = new RecommendProductItem((DepositProduct) item);
                data.add(recommendItem);
                // Removing the card keeps it from also appearing among the plain cards added next.
                // This changes the caller's list.
                listData.remove(0);
            }
            data.addAll(listData);
        }
        if (foot != null) {
            data.add(foot);
        }
        return data;
    }
}
