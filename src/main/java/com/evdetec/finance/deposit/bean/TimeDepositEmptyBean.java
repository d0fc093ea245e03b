/*
 * Row with no data whose item type 3 lets the adapter give it its own layout.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class TimeDepositEmptyBean implements MultiItemEntity {

    public static final int TYPE_DEPOSIT_ITEM_EMPTY = 3;

    @Override
    public int getItemType() {
        return TYPE_DEPOSIT_ITEM_EMPTY;
    }


}
