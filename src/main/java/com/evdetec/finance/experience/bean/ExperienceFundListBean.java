/*
 * Describes a coupon offer: the product ids it applies to, a tenor code, an amount, an effect
 * time, a denomination, a type and a product name. Every member is a public field with a plain
 * getter and setter.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExperienceFundListBean {

    /**
     * getProdIds returns this exact list reference and setProdIds stores the caller's list, so a
     * change made on either side is seen by both. The field is null until set.
     */
    public List<String> prodIds;
    public String couponTenorCode;
    public double xpGold;
    /**
     * Stored as a raw long with no conversion; like the other numeric fields, it defaults to zero.
     */
    public long effectTime;
    public double couponDenomination;
    public String couponType;
    public String couponProdName;

    public List<String> getProdIds() {
        return prodIds;
    }

    public String getCouponTenorCode() {
        return couponTenorCode;
    }

    public double getXpGold() {
        return xpGold;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public double getCouponDenomination() {
        return couponDenomination;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponProdName() {
        return couponProdName;
    }

    public void setProdIds(List<String> prodIds) {
        this.prodIds = prodIds;
    }

    public void setCouponTenorCode(String couponTenorCode) {
        this.couponTenorCode = couponTenorCode;
    }

    public void setXpGold(double xpGold) {
        this.xpGold = xpGold;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public void setCouponDenomination(double couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponProdName(String couponProdName) {
        this.couponProdName = couponProdName;
    }
}
