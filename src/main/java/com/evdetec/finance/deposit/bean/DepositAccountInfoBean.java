/*
 * Holds deposit account totals as one row of a multi-type list, and can be passed between Android
 * components as a Parcelable. Values get in three ways: through the setters one field at a time,
 * in bulk from a TimeDeposit through copyFrom, or from a Parcel filled by writeToParcel. The
 * Parcel constructor must read the eight fields back in the same order and with the same types
 * that writeToParcel writes them.
 */
package com.evdetec.finance.deposit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evdetec.finance.portfolio.entity.TimeDeposit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class DepositAccountInfoBean implements MultiItemEntity, Parcelable {

    public double totalAsset;
    public double yesterdayEstimated;
    public double cumulative;
    public int holdingDeposit;
    public long latestDueDate;
    public double maxRate;
    public double totalAssetWithXpGold;
    public double xpGoldAmount;

    /**
     * The list adapter uses this value to pick the account-summary layout. The other row types in
     * this package use 2, 3, 5 and 7, so an adapter showing several of them needs each value to
     * stay distinct.
     */
    public static final int TYPE_ACCOUNTINFO = 4;

    public DepositAccountInfoBean() {
    }

    /**
     * Copies eight fields one to one, with no conversion. A null bean throws NullPointerException
     * on the first read, before any field has changed.
     */
    public void copyFrom(TimeDeposit bean) {
        this.totalAsset = bean.totalAsset;
        this.yesterdayEstimated = bean.yesterdayEstimated;
        this.cumulative = bean.cumulative;
        this.holdingDeposit = bean.holdingDeposit;
        this.latestDueDate = bean.latestDueDate;
        this.maxRate = bean.maxRate;
        this.totalAssetWithXpGold = bean.totalAssetWithXpGold;
        this.xpGoldAmount = bean.xpGoldAmount;
    }

    public double getCumulative() {
        return cumulative;
    }

    public int getHoldingDeposit() {
        return holdingDeposit;
    }

    public long getLatestDueDate() {
        return latestDueDate;
    }

    public double getMaxRate() {
        return maxRate;
    }

    public double getTotalAsset() {
        return totalAsset;
    }

    public double getTotalAssetWithXpGold() {
        return totalAssetWithXpGold;
    }

    public double getXpGoldAmount() {
        return xpGoldAmount;
    }

    public double getYesterdayEstimated() {
        return yesterdayEstimated;
    }

    public void setCumulative(double cumulative) {
        this.cumulative = cumulative;
    }

    public void setHoldingDeposit(int holdingDeposit) {
        this.holdingDeposit = holdingDeposit;
    }

    public void setLatestDueDate(long latestDueDate) {
        this.latestDueDate = latestDueDate;
    }

    public void setMaxRate(double maxRate) {
        this.maxRate = maxRate;
    }

    public void setTotalAsset(double totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setTotalAssetWithXpGold(double totalAssetWithXpGold) {
        this.totalAssetWithXpGold = totalAssetWithXpGold;
    }

    public void setXpGoldAmount(double xpGoldAmount) {
        this.xpGoldAmount = xpGoldAmount;
    }

    public void setYesterdayEstimated(double yesterdayEstimated) {
        this.yesterdayEstimated = yesterdayEstimated;
    }

    @Override
    public int getItemType() {
        return TYPE_ACCOUNTINFO;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three doubles, an int, a long, then three
     * doubles. A new field must go at the same position in both methods, or every later value is
     * read from the wrong bytes.
     */
    public DepositAccountInfoBean(Parcel parcel) {
        totalAsset = parcel.readDouble();
        yesterdayEstimated = parcel.readDouble();
        cumulative = parcel.readDouble();
        holdingDeposit = parcel.readInt();
        latestDueDate = parcel.readLong();
        maxRate = parcel.readDouble();
        totalAssetWithXpGold = parcel.readDouble();
        xpGoldAmount = parcel.readDouble();
    }

    /**
     * The platform calls createFromParcel to rebuild the bean after it crosses a process or Intent
     * boundary, and newArray to allocate a typed array of the given length.
     */
    public static final Creator<DepositAccountInfoBean> CREATOR = new Creator<DepositAccountInfoBean>() {
        @Override
        public DepositAccountInfoBean createFromParcel(Parcel parcel) {
            return new DepositAccountInfoBean(parcel);
        }

        @Override
        public DepositAccountInfoBean[] newArray(int i) {
            return new DepositAccountInfoBean[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(totalAsset);
        parcel.writeDouble(yesterdayEstimated);
        parcel.writeDouble(cumulative);
        parcel.writeInt(holdingDeposit);
        parcel.writeLong(latestDueDate);
        parcel.writeDouble(maxRate);
        parcel.writeDouble(totalAssetWithXpGold);
        parcel.writeDouble(xpGoldAmount);
    }
}
