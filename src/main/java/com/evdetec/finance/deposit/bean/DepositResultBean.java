/*
 * Plain holder for the details returned after a deposit is placed. It has the same fields as
 * DepositDetailBean, plus termTxt. Its getters and setters only read and write the public fields,
 * and it has no list item type. Named coupon-state strings and the TraxStatus int codes close the
 * class. Boxed fields can be null, while primitives read as zero or false when never set.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

@Keep
public class DepositResultBean {

    public String prodName;
    public String prinTrsfAcct;
    public String settlementAccount;
    public String depoNo;
    public int period;
    /**
     * termTxt is held as given, and is null when never set.
     */
    public String termTxt;
    public int tenor;
    public String couponType;
    public String rewardType;
    public double pointTrxnAmt;

    /**
     * maturity is a boxed Long and may be null. Unboxing it into a long throws
     * NullPointerException, whereas submissionTime and dataCreateTime default to 0.
     */
    public Long maturity;
    public String displayPeriod;

    public String couponStatus;
    public String couponDenomination;
    public String voucherDesc;

    public String hg;

    public String rollNo;
    /**
     * rolloverType is 0 when never set, which lies outside the RolloverType codes 1, 2 and 3.
     */
    public int rolloverType;
    /**
     * traxStatus is 0 when never set, which is neither SUCCESS (1) nor FAIL (2).
     */
    public int traxStatus;

    public double rate;
    /**
     * estimatedReturn is boxed and may be null, so check it before arithmetic. rate reads 0.0 when
     * absent.
     */
    public Double estimatedReturn;

    public long submissionTime;
    public double depositAmount;
    public String xpTerm;

    /**
     * These amounts are primitives, so an absent value reads as 0.0. canEndARO and expired read as
     * false.
     */
    public double offerAmount;
    public boolean canEndARO;
    public double paymentAmt;

    public String displayIncome;
    public boolean expired;
    public double firstDepositAmt;

    /**
     * yesterdayEstimated is a nullable Double here, but a primitive double in DepositHistoryBean,
     * so copying it there needs a null check.
     */
    public Double yesterdayEstimated;

    public String productId;

    public double acctBal;

    public String asdf;

    public long dataCreateTime;

    public double getAcctBal() {
        return acctBal;
    }

    public String getCouponDenomination() {
        return couponDenomination;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public long getDataCreateTime() {
        return dataCreateTime;
    }

    public String getDepoNo() {
        return depoNo;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getDisplayIncome() {
        return displayIncome;
    }

    public String getDisplayPeriod() {
        return displayPeriod;
    }

    public Double getEstimatedReturn() {
        return estimatedReturn;
    }

    public double getFirstDepositAmt() {
        return firstDepositAmt;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Long getMaturity() {
        return maturity;
    }

    public double getOfferAmount() {
        return offerAmount;
    }

    public double getPaymentAmt() {
        return paymentAmt;
    }

    public int getPeriod() {
        return period;
    }

    public double getPointTrxnAmt() {
        return pointTrxnAmt;
    }

    public String getPrinTrsfAcct() {
        return prinTrsfAcct;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProductId() {
        return productId;
    }

    public double getRate() {
        return rate;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRollNo() {
        return rollNo;
    }

    public int getRolloverType() {
        return rolloverType;
    }

    public String getSettlementAccount() {
        return settlementAccount;
    }

    public long getSubmissionTime() {
        return submissionTime;
    }

    public int getTenor() {
        return tenor;
    }

    public String getTermTxt() {
        return termTxt;
    }

    public int getTraxStatus() {
        return traxStatus;
    }

    public String getVoucherDesc() {
        return voucherDesc;
    }

    public String getXpTerm() {
        return xpTerm;
    }

    public Double getYesterdayEstimated() {
        return yesterdayEstimated;
    }

    public boolean isCanEndARO() {
        return canEndARO;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setAcctBal(double acctBal) {
        this.acctBal = acctBal;
    }

    public void setCanEndARO(boolean canEndARO) {
        this.canEndARO = canEndARO;
    }

    public void setCouponDenomination(String couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setDataCreateTime(long dataCreateTime) {
        this.dataCreateTime = dataCreateTime;
    }

    public void setDepoNo(String depoNo) {
        this.depoNo = depoNo;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDisplayIncome(String displayIncome) {
        this.displayIncome = displayIncome;
    }

    public void setDisplayPeriod(String displayPeriod) {
        this.displayPeriod = displayPeriod;
    }

    public void setEstimatedReturn(Double estimatedReturn) {
        this.estimatedReturn = estimatedReturn;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setFirstDepositAmt(double firstDepositAmt) {
        this.firstDepositAmt = firstDepositAmt;
    }

    public void setMaturity(Long maturity) {
        this.maturity = maturity;
    }

    public void setOfferAmount(double offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setPaymentAmt(double paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPointTrxnAmt(double pointTrxnAmt) {
        this.pointTrxnAmt = pointTrxnAmt;
    }

    public void setPrinTrsfAcct(String prinTrsfAcct) {
        this.prinTrsfAcct = prinTrsfAcct;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setRolloverType(int rolloverType) {
        this.rolloverType = rolloverType;
    }

    public void setSettlementAccount(String settlementAccount) {
        this.settlementAccount = settlementAccount;
    }

    public void setSubmissionTime(long submissionTime) {
        this.submissionTime = submissionTime;
    }

    public void setTenor(int tenor) {
        this.tenor = tenor;
    }

    public void setTermTxt(String termTxt) {
        this.termTxt = termTxt;
    }

    public void setTraxStatus(int traxStatus) {
        this.traxStatus = traxStatus;
    }

    public void setVoucherDesc(String voucherDesc) {
        this.voucherDesc = voucherDesc;
    }

    public void setXpTerm(String xpTerm) {
        this.xpTerm = xpTerm;
    }

    public void setYesterdayEstimated(Double yesterdayEstimated) {
        this.yesterdayEstimated = yesterdayEstimated;
    }

    /**
     * Coupon status values are strings, so compare them with couponStatus using equals; == only
     * matches when both refer to the same String object.
     */
    public static String COUPON_STATE_GOING = "1";
    public static String COUPON_STATE_END = "2";

    /**
     * Integer transaction outcomes. An unset traxStatus of 0 matches neither of them.
     */
    @Keep
    public interface TraxStatus {
        int SUCCESS = 1;
        int FAIL = 2;
    }
}
