/*
 * Marker row with no data, shown as the empty-guide item in the multi-type portfolio list.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class EmptyGuideEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return ItemType.TYPE_EMPTY_GUIDE;
    }
}
