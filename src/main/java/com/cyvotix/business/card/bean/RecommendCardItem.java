/*
 * A deposit product shown as a recommended card: it reports view type 6 to the multi-type adapter
 * and carries its list position.
 */
package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.deposit.bean.DepositProduct;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class RecommendCardItem extends DepositProduct implements MultiItemEntity {
    public int itemPosition;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public int getItemType() {
        // Kept apart from DepositCardItem's 3, so the two card kinds can use different layouts.
        return 6;
    }
}
