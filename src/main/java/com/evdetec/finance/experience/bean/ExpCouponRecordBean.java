/*
 * Holds one record entry with an amount, a transaction time and term fields, plus two boolean
 * flags for the first and last position. Every member is a plain field with a getter and setter.
 */
package com.evdetec.finance.experience.bean;

import androidx.annotation.Keep;

@Keep
public class ExpCouponRecordBean {

    public double dailyAppendInst;
    public long trxnDate;
    public double xpGold;
    public String xpTerm;
    public String xpTermTxt;

    /**
     * Both flags start false, and only setEnd and setHead change them. Any code that marks the
     * first or last entry must call those setters itself.
     */
    public boolean isEnd = false;
    public boolean isHead = false;

    public double getDailyAppendInst() {
        return dailyAppendInst;
    }

    public long getTrxnDate() {
        return trxnDate;
    }

    public double getXpGold() {
        return xpGold;
    }

    public String getXpTerm() {
        return xpTerm;
    }

    public String getXpTermTxt() {
        return xpTermTxt;
    }

    /**
     * The isEnd and isHead getters share names with their fields. Java allows this because fields
     * and methods live in separate namespaces.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setDailyAppendInst(double dailyAppendInst) {
        this.dailyAppendInst = dailyAppendInst;
    }

    public void setTrxnDate(long trxnDate) {
        this.trxnDate = trxnDate;
    }

    public void setXpGold(double xpGold) {
        this.xpGold = xpGold;
    }

    public void setXpTerm(String xpTerm) {
        this.xpTerm = xpTerm;
    }

    public void setXpTermTxt(String xpTermTxt) {
        this.xpTermTxt = xpTermTxt;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setHead(boolean head) {
        isHead = head;
    }
}
