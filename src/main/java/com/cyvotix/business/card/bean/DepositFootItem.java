/*
 * Data-free list entry whose only role is to report view type 5, which DepositFootProvider also
 * returns.
 */
package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class DepositFootItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 5;
    }
}
