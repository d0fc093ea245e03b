/*
 * Coupon on an order: amount as a double, type code as a String, a display period, plus three
 * type-code constants.
 */
package com.evdetec.finance.payment.bean;

import androidx.annotation.Keep;

@Keep
public class CouponInfoBean {
    public static final String COUPON_TYPE_EXPEIR = "A06";
    public static final String COUPON_TYPE_INTEREST = "A04";
    public static final String COUPON_TYPE_DISCOUNT = "A01";

    public double couponDenomination; // 代金券金额
    public String couponType; // 代金券类型
    public String displayPeriod;
}
