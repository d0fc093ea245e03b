/*
 * Plain record of one interest entry: an amount, a transaction time as a long and an isEnd flag,
 * with getters and setters; @Keep stops code shrinking from removing or renaming it.
 */
package com.evdetec.finance.vip.bean;

import androidx.annotation.Keep;

@Keep
public class InterestRecordBean {

    public double amount;
    public long transactionTime;
    public boolean isEnd;

    public double getAmount() {
        return amount;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }
}
