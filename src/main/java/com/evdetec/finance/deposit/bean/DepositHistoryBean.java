/*
 * Plain record of one past deposit transaction: account identifiers, principal, rate, term,
 * estimated earnings and time. The getters and setters only read and write the public fields.
 * Every numeric field here is primitive, so an absent value reads as 0 or 0.0 rather than null.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

@Keep
public class DepositHistoryBean {
    public String productId;
    public double principal;
    public String chnlType;
    public String acctNo;
    public String subAcctSeq;
    public String depoNo;
    /**
     * mature is a primitive long here, while TimeDepositItemBean holds a boxed Long of the same
     * name. Moving a null value from there into this field throws NullPointerException.
     */
    public long mature;
    public double rate;
    public int tenor;
    public int period;
    /**
     * Both estimates default to 0.0 when never set, so a real zero earning cannot be told apart
     * from an absent value.
     */
    public double totalEstimated;
    public double yesterdayEstimated;
    /**
     * Defaults to 0 when never set.
     */
    public long transactionTime;

    public String getAcctNo() {
        return acctNo;
    }

    public String getChnlType() {
        return chnlType;
    }

    public String getDepoNo() {
        return depoNo;
    }

    public long getMature() {
        return mature;
    }

    public int getPeriod() {
        return period;
    }

    public double getPrincipal() {
        return principal;
    }

    public String getProductId() {
        return productId;
    }

    public double getRate() {
        return rate;
    }

    public String getSubAcctSeq() {
        return subAcctSeq;
    }

    public int getTenor() {
        return tenor;
    }

    public double getTotalEstimated() {
        return totalEstimated;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public double getYesterdayEstimated() {
        return yesterdayEstimated;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setChnlType(String chnlType) {
        this.chnlType = chnlType;
    }

    public void setDepoNo(String depoNo) {
        this.depoNo = depoNo;
    }

    public void setMature(long mature) {
        this.mature = mature;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSubAcctSeq(String subAcctSeq) {
        this.subAcctSeq = subAcctSeq;
    }

    public void setTenor(int tenor) {
        this.tenor = tenor;
    }

    public void setTotalEstimated(double totalEstimated) {
        this.totalEstimated = totalEstimated;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setYesterdayEstimated(double yesterdayEstimated) {
        this.yesterdayEstimated = yesterdayEstimated;
    }
}
