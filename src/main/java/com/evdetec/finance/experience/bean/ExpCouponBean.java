/*
 * Holds one coupon item for the coupon lists in public fields only. The list fragment reads
 * couponSerialNo from it when sending a use request.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

@Keep
public class ExpCouponBean {
    public double profit;

    public double dailyAppendInst;

    public long expiryTime;

    public double xpGold;

    public String couponProdName;
    public String couponTenorTxt;
    public String couponSerialNo;
}
