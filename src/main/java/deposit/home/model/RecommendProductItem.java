/*
 * Wraps one deposit product as a list entry of item type 6. That is the same number
 * RecommendProductProvider.viewType returns, so that provider renders it.
 */
package deposit.home.model;

import com.cyvotix.business.deposit.bean.DepositProduct;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendProductItem implements MultiItemEntity {

    public DepositProduct depositProduct;

    public RecommendProductItem(DepositProduct depositProduct) {
        this.depositProduct = depositProduct;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
