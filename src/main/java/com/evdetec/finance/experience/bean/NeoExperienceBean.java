/*
 * Summary data: whether a coupon has been used, how many are waiting to be used, and the current
 * and previous-day interest figures. Every field is public and has a plain getter and setter.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

@Keep
public class NeoExperienceBean {
    public boolean hasUsed;
    /**
     * An int that defaults to 0; nothing here prevents it from going negative.
     */
    public int waitUseCount;

    public double experienceCouponInterest;

    public double experienceCouponYesterdayInterest;

    public double getExperienceCouponInterest() {
        return experienceCouponInterest;
    }

    public double getExperienceCouponYesterdayInterest() {
        return experienceCouponYesterdayInterest;
    }

    /**
     * The accessor adds the is prefix to a field that already begins with has, which produces the
     * name isHasUsed.
     */
    public boolean isHasUsed() {
        return hasUsed;
    }

    public int getWaitUseCount() {
        return waitUseCount;
    }

    public void setExperienceCouponInterest(double experienceCouponInterest) {
        this.experienceCouponInterest = experienceCouponInterest;
    }

    public void setExperienceCouponYesterdayInterest(double experienceCouponYesterdayInterest) {
        this.experienceCouponYesterdayInterest = experienceCouponYesterdayInterest;
    }

    public void setHasUsed(boolean hasUsed) {
        this.hasUsed = hasUsed;
    }

    public void setWaitUseCount(int waitUseCount) {
        this.waitUseCount = waitUseCount;
    }
}
