/*
 * Holds one coupon response record, which is nested inside ExpCouponDetailBean. It carries type,
 * term, product and serial identifiers, daily and total estimated amounts, an expiry time and a
 * status code. Every member is a public field with a plain getter and setter, and nothing is
 * validated.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

@Keep
public class ExperienceCouponRespBean {
    public String couponType;

    public String xpTerm;

    public String couponTenorTxt;

    public double dailyAppendInst;

    public double totalEstimated;

    /**
     * Kept as a raw long with no unit conversion or range check here; it stays 0 until set.
     */
    public long expiryTime;

    public double xpGold;

    public String couponProdName;
    /**
     * The product id and serial number are plain strings that remain null until set. This class
     * never checks them for emptiness.
     */
    public String couponProdId;
    public String couponSerialNo;
    /**
     * An int status code that defaults to 0. This class only stores it, and any meaning comes from
     * the code that reads it.
     */
    public int xpGoldStatus;

    public int getXpGoldStatus() {
        return xpGoldStatus;
    }

    public String getCouponProdId() {
        return couponProdId;
    }

    public void setCouponProdId(String couponProdId) {
        this.couponProdId = couponProdId;
    }

    public String getCouponProdName() {
        return couponProdName;
    }

    public String getCouponSerialNo() {
        return couponSerialNo;
    }

    public String getXpTerm() {
        return xpTerm;
    }

    public String getCouponTenorTxt() {
        return couponTenorTxt;
    }

    public String getCouponType() {
        return couponType;
    }

    public double getDailyAppendInst() {
        return dailyAppendInst;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public double getTotalEstimated() {
        return totalEstimated;
    }

    public double getXpGold() {
        return xpGold;
    }

    public void setCouponProdName(String couponProdName) {
        this.couponProdName = couponProdName;
    }

    public void setCouponSerialNo(String couponSerialNo) {
        this.couponSerialNo = couponSerialNo;
    }

    public void setCouponTenorTxt(String couponTenorTxt) {
        this.couponTenorTxt = couponTenorTxt;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setDailyAppendInst(double dailyAppendInst) {
        this.dailyAppendInst = dailyAppendInst;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setTotalEstimated(double totalEstimated) {
        this.totalEstimated = totalEstimated;
    }

    public void setXpGold(double xpGold) {
        this.xpGold = xpGold;
    }

    public void setXpGoldStatus(int xpGoldStatus) {
        this.xpGoldStatus = xpGoldStatus;
    }

    public void setXpTerm(String xpTerm) {
        this.xpTerm = xpTerm;
    }
}
