/*
 * Holds a set of estimated-return figures and a rate alongside a nested ExperienceCouponRespBean.
 * Every member is a plain field with a matching getter or setter, and no value here is derived
 * from another.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

@Keep
public class ExpCouponDetailBean {
    public double estimatedReturn;
    public double yesterdayEstimated;

    public double rate;

    public double xpGoldAmount;

    /**
     * This field is read through getRespBean, not through a getter named after the field, so
     * callers that use accessors must call getRespBean.
     */
    public ExperienceCouponRespBean neonowExperienceCouponResp;

    public ExperienceCouponRespBean getRespBean() {
        return neonowExperienceCouponResp;
    }

    public void setNeonowExperienceCouponResp(ExperienceCouponRespBean neonowExperienceCouponResp) {
        this.neonowExperienceCouponResp = neonowExperienceCouponResp;
    }

    public double getCouponEstimatedReturn() {
        return couponEstimatedReturn;
    }

    public double getXpGoldAmount() {
        return xpGoldAmount;
    }

    /**
     * This field is declared below its getter. Java resolves members regardless of order, so
     * moving it has no effect.
     */
    public double couponEstimatedReturn;

    /**
     * The coupon-prefixed pair sits apart from estimatedReturn and yesterdayEstimated. Each getter
     * returns only its own field, so setting one pair never changes the other.
     */
    public double couponYesterdayEstimated;

    public double getCouponYesterdayEstimated() {
        return couponYesterdayEstimated;
    }


    public double getEstimatedReturn() {
        return estimatedReturn;
    }

    public double getYesterdayEstimated() {
        return yesterdayEstimated;
    }

    public double getRate() {
        return rate;
    }

    public void setEstimatedReturn(double estimatedReturn) {
        this.estimatedReturn = estimatedReturn;
    }

    public void setYesterdayEstimated(double yesterdayEstimated) {
        this.yesterdayEstimated = yesterdayEstimated;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setXpGoldAmount(double xpGoldAmount) {
        this.xpGoldAmount = xpGoldAmount;
    }

    public void setCouponEstimatedReturn(double couponEstimatedReturn) {
        this.couponEstimatedReturn = couponEstimatedReturn;
    }

    public void setCouponYesterdayEstimated(double couponYesterdayEstimated) {
        this.couponYesterdayEstimated = couponYesterdayEstimated;
    }
}
