/*
 * Holds three portfolio totals as public doubles with plain getters and setters. Each defaults to
 * 0.0, so an unset total looks the same as zero. DepositAccountInfoBean carries the same three
 * fields.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

@Keep
public class MyPortfolioBean {

    public double totalAsset;

    public double yesterdayEstimated;

    public double  cumulative;

    public double getCumulative() {
        return cumulative;
    }

    public double getTotalAsset() {
        return totalAsset;
    }

    public double getYesterdayEstimated() {
        return yesterdayEstimated;
    }

    public void setCumulative(double cumulative) {
        this.cumulative = cumulative;
    }

    public void setTotalAsset(double totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setYesterdayEstimated(double yesterdayEstimated) {
        this.yesterdayEstimated = yesterdayEstimated;
    }
}
