/*
 * Data-free list entry that marks a title row by reporting view type 2.
 */
package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class DepositTitle implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
