/*
 * Top row of the portfolio list, reported as TYPE_TOTAL_RETURN. It carries the total assets, the
 * cumulative figure and yesterday's estimate as doubles.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class MyPortfolioEntity implements MultiItemEntity {

    public double totalAsset;
    public double cumulative;
    public double yesterdayEstimated;

    @Override
    public int getItemType() {
        return ItemType.TYPE_TOTAL_RETURN;
    }
}
