/*
 * Holds one estimate as plain public fields with matching getters and setters, so it can be filled
 * either field by field or through setters. It has no Parcelable support. @Keep keeps the class
 * and its members from being removed or renamed by code shrinking.
 */
package com.evdetec.finance.opendeposit.bean;

import androidx.annotation.Keep;

@Keep
public class EstimateBean {

    public double discountAmt;
    public double estimatedReturn;
    public double everydayReturn;
    /**
     * maturity is a long, the money values are doubles and tenor is a String. In
     * OpenDepositResultBean tenor is an int instead. Fields that are never set stay 0, 0.0 or
     * null.
     */
    public long maturity;
    public double paymentAmt;
    public String tenor;
    public double totalEstimated;

    public double getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(double discountAmt) {
        this.discountAmt = discountAmt;
    }

    public double getEstimatedReturn() {
        return estimatedReturn;
    }

    public void setEstimatedReturn(double estimatedReturn) {
        this.estimatedReturn = estimatedReturn;
    }

    public double getEverydayReturn() {
        return everydayReturn;
    }

    public void setEverydayReturn(double everydayReturn) {
        this.everydayReturn = everydayReturn;
    }

    public long getMaturity() {
        return maturity;
    }

    public void setMaturity(long maturity) {
        this.maturity = maturity;
    }

    public double getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(double paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public String getTenor() {
        return tenor;
    }

    public void setTenor(String tenor) {
        this.tenor = tenor;
    }

    public double getTotalEstimated() {
        return totalEstimated;
    }

    public void setTotalEstimated(double totalEstimated) {
        this.totalEstimated = totalEstimated;
    }
}
