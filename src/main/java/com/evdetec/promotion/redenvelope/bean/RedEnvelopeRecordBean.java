/*
 * Holds one red-envelope withdrawal record: the product name, the receive time as text, the
 * cash-out account as a long and the amount as a double. It is a plain holder with a no-argument
 * constructor and matching getters and setters.
 */
package com.evdetec.promotion.redenvelope.bean;

import androidx.annotation.Keep;

/**
 * 红包提现记录
 */
@Keep
public class RedEnvelopeRecordBean {

    public String redProdName;
    public String redPacketsReceiveTime;
    public long cashOutAccount;
    public double redPacketsAmt;

    public RedEnvelopeRecordBean() {
    }

    public long getCashOutAccount() {
        return cashOutAccount;
    }

    public double getRedPacketsAmt() {
        return redPacketsAmt;
    }

    public String getRedPacketsReceiveTime() {
        return redPacketsReceiveTime;
    }

    public String getRedProdName() {
        return redProdName;
    }


    public void setCashOutAccount(long cashOutAccount) {
        this.cashOutAccount = cashOutAccount;
    }

    /**
     * The long argument is widened into the double field, so 5 is stored as 5.0.
     */
    public void setRedPacketsAmt(long redPacketsAmt) {
        this.redPacketsAmt = redPacketsAmt;
    }

    public void setRedPacketsReceiveTime(String redPacketsReceiveTime) {
        this.redPacketsReceiveTime = redPacketsReceiveTime;
    }

    public void setRedProdName(String redProdName) {
        this.redProdName = redProdName;
    }
}
