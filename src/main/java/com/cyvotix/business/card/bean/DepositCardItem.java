/*
 * A deposit product that reports view type 3, so a multi-type list adapter can pick its layout,
 * plus a position field for its place in that list.
 */
package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.deposit.bean.DepositProduct;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class DepositCardItem extends DepositProduct implements MultiItemEntity {
    public int itemPosition;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public int getItemType() {
        // Differs from the 0, 1, 2, 5 and 6 returned by the other card list items.
        return 3;
    }
}
