/*
 * Time-deposit row of the portfolio list, reported as TYPE_DEPOSIT_ACCOUNT. It holds the maximum
 * rate, an int holding count, the latest due date as a long, and asset totals with and without the
 * XP gold amount.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class TimeDeposit implements MultiItemEntity {

    public double maxRate;
    public int holdingDeposit;
    public long latestDueDate;

    public double totalAsset;
    public double totalAssetWithXpGold;
    public double xpGoldAmount;
    public double cumulative;
    public double yesterdayEstimated;

    @Override
    public int getItemType() {
        return ItemType.TYPE_DEPOSIT_ACCOUNT;
    }
}
