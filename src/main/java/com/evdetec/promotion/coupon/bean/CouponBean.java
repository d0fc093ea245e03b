/*
 * Holds one coupon as plain data: public fields, each with a getter that returns it and a setter
 * that assigns it, with no checks or conversion. The Keep annotation stops code shrinking from
 * removing or renaming the class and its members, so code that finds them by name still works.
 */
package com.evdetec.promotion.coupon.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class CouponBean {
    /**
     * Unset strings and lists stay null and unset numbers stay zero, since localCheck is the only
     * field given a starting value.
     */
    public String couponProdId;
    public String couponProdName;
    public String couponSerialNo;
    public String couponTenorCode;
    public String couponType;
    public String couponTypeName;
    public String couponUrl;
    public String desc;
    public String displayPeriod;
    /**
     * effectTime and expiryTime are stored as raw longs; no unit or time zone is applied anywhere
     * in this class.
     */
    public long effectTime;
    public long expiryTime;
    public double minInvsetAmt;
    /**
     * prodIds and prodNames are separate lists; nothing here keeps them the same length or in
     * matching order.
     */
    public List<String> prodIds;
    public List<String> prodNames;
    public double usageQuota;
    public String voucherDesc;
    public String withdrawAdvanceInd;
    public double couponDenomination;
    /**
     * A boxed Boolean starting as FALSE; setLocalCheck accepts null, after which unboxing the
     * getter's result throws NullPointerException.
     */
    public Boolean localCheck = Boolean.FALSE;

    public final double getCouponDenomination() {
        return couponDenomination;
    }

    public final String getCouponProdId() {
        return couponProdId;
    }

    public final String getCouponProdName() {
        return couponProdName;
    }

    public final String getCouponSerialNo() {
        return couponSerialNo;
    }

    public final String getCouponTenorCode() {
        return couponTenorCode;
    }

    public final String getCouponType() {
        return couponType;
    }

    public final String getCouponTypeName() {
        return couponTypeName;
    }

    public final String getCouponUrl() {
        return couponUrl;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getDisplayPeriod() {
        return displayPeriod;
    }

    public final long getEffectTime() {
        return effectTime;
    }

    public final long getExpiryTime() {
        return expiryTime;
    }

    public final Boolean getLocalCheck() {
        return localCheck;
    }

    public final double getMinInvsetAmt() {
        return minInvsetAmt;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in the bean.
     */
    public final List<String> getProdIds() {
        return prodIds;
    }

    public final List<String> getProdNames() {
        return prodNames;
    }

    public final double getUsageQuota() {
        return usageQuota;
    }

    public final String getVoucherDesc() {
        return voucherDesc;
    }

    public final String getWithdrawAdvanceInd() {
        return withdrawAdvanceInd;
    }

    public final void setCouponDenomination(double couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public final void setCouponProdId(String couponProdId) {
        this.couponProdId = couponProdId;
    }

    public final void setCouponProdName(String couponProdName) {
        this.couponProdName = couponProdName;
    }

    public final void setCouponSerialNo(String couponSerialNo) {
        this.couponSerialNo = couponSerialNo;
    }

    public final void setCouponTenorCode(String couponTenorCode) {
        this.couponTenorCode = couponTenorCode;
    }

    public final void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public final void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public final void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setDisplayPeriod(String displayPeriod) {
        this.displayPeriod = displayPeriod;
    }

    public final void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public final void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public final void setLocalCheck(Boolean bool) {
        this.localCheck = bool;
    }

    public final void setMinInvsetAmt(double minInvsetAmt) {
        this.minInvsetAmt = minInvsetAmt;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list are seen
     * through getProdIds; setProdNames does the same.
     */
    public final void setProdIds(List<String> list) {
        this.prodIds = list;
    }

    public final void setProdNames(List<String> list) {
        this.prodNames = list;
    }

    public final void setUsageQuota(double usageQuota) {
        this.usageQuota = usageQuota;
    }

    public final void setVoucherDesc(String voucherDesc) {
        this.voucherDesc = voucherDesc;
    }

    public final void setWithdrawAdvanceInd(String withdrawAdvanceInd) {
        this.withdrawAdvanceInd = withdrawAdvanceInd;
    }
}
