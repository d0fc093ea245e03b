/*
 * Plain data holder for one account: each property is a public field with a matching getter and
 * setter, and `@Keep` keeps the class and its members through code shrinking. Nothing here
 * validates or derives values. Numeric fields start at 0 or 0.0 and strings at null until set.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

@Keep
public class AccountBean {

    public String type;

    public String chnlType;

    public double clearBalance;

    public double accountBalance;

    public String accountNo;

    /**
     * Stored separately from accountNo; neither setter touches the other, so both must be set if
     * both are needed.
     */
    public String aesAccountNo;

    public int status;

    /**
     * The accessors are named isCheck and setCheck, so by JavaBean naming the property is "check"
     * even though the field is isCheck.
     */
    public boolean isCheck;

    public double svipRate;

    public String getType() {
        return this.type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getAesAccountNo() {
        return this.aesAccountNo;
    }

    public void setAesAccountNo(String aesAccountNo) {
        this.aesAccountNo = aesAccountNo;
    }

    /**
     * Returns the flag held in the isCheck field; it defaults to false.
     */
    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public double getClearBalance() {
        return this.clearBalance;
    }

    public void setClearBalance(double clearBalance) {
        this.clearBalance = clearBalance;
    }

    public double getAccountBalance() {
        return this.accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getSvipRate() {
        return this.svipRate;
    }

    public void setSvipRate(double svipRate) {
        this.svipRate = svipRate;
    }

    public String getChnlType() {
        return this.chnlType;
    }

    public void setChnlType(String chnlType) {
        this.chnlType = chnlType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
