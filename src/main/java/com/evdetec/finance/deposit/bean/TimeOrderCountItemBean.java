/*
 * List row with item type 5, carrying one total as a String that is null when unset.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class TimeOrderCountItemBean implements MultiItemEntity {

    public static final int TYPE_DEPOSIT_ORDER_COUNT = 5;

    public String total;

    @Override
    public int getItemType() {
        return TYPE_DEPOSIT_ORDER_COUNT;
    }


}
