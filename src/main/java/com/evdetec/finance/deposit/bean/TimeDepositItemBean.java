/*
 * One deposit row in a multi-type list, with item type 2. It holds account, product, term and
 * earnings data through public fields, and its getters and setters do nothing else. mature,
 * totalEstimated and yesterdayEstimated are boxed, so they can be null, while the other numeric
 * fields default to 0.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class TimeDepositItemBean implements MultiItemEntity {

    public String acctNo;
    public String chnlType;
    public double principal;
    public String prodName;
    public String productId;
    public String subAcctSeq;
    public String depoNo;
    /**
     * mature is null when absent. Unboxing it into a long, for example into
     * DepositHistoryBean.mature, throws NullPointerException.
     */
    public Long mature;
    public int category;
    public int tenor;
    public int period;
    /**
     * Both estimates may be null, so format or add them only after a null check.
     */
    public Double totalEstimated;
    public Double yesterdayEstimated;
    public long transactionTime;
    /**
     * xpGold is primitive, and canEndARO below is false when never set.
     */
    public double xpGold;
    public boolean canEndARO;

    /**
     * This value must differ from the other row types that share an adapter (3, 4, 5 and 7),
     * because the adapter maps each item type to one layout.
     */
    public static final int TYPE_DEPOSIT_ITEM = 2;

    public String getAcctNo() {
        return acctNo;
    }

    public int getCategory() {
        return category;
    }

    public String getChnlType() {
        return chnlType;
    }

    public String getDepoNo() {
        return depoNo;
    }

    /**
     * Returns the boxed value unchanged, which may be null.
     */
    public Long getMature() {
        return mature;
    }

    public int getPeriod() {
        return period;
    }

    public double getPrincipal() {
        return principal;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubAcctSeq() {
        return subAcctSeq;
    }

    public int getTenor() {
        return tenor;
    }

    public Double getTotalEstimated() {
        return totalEstimated;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public double getXpGold() {
        return xpGold;
    }

    public Double getYesterdayEstimated() {
        return yesterdayEstimated;
    }

    public boolean isCanEndARO() {
        return canEndARO;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setCanEndARO(boolean canEndARO) {
        this.canEndARO = canEndARO;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChnlType(String chnlType) {
        this.chnlType = chnlType;
    }

    public void setDepoNo(String depoNo) {
        this.depoNo = depoNo;
    }

    public void setMature(Long mature) {
        this.mature = mature;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubAcctSeq(String subAcctSeq) {
        this.subAcctSeq = subAcctSeq;
    }

    public void setTenor(int tenor) {
        this.tenor = tenor;
    }

    public void setTotalEstimated(Double totalEstimated) {
        this.totalEstimated = totalEstimated;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setXpGold(double xpGold) {
        this.xpGold = xpGold;
    }

    public void setYesterdayEstimated(Double yesterdayEstimated) {
        this.yesterdayEstimated = yesterdayEstimated;
    }

    /**
     * Returns the constant, so every instance uses the same layout whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return TYPE_DEPOSIT_ITEM;
    }


}
