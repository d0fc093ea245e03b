/*
 * Holds the outcome of a withdrawal: a success flag, a message, the amount as a whole int, and the
 * operation time and receiving account as text.
 */
package com.evdetec.promotion.redenvelope.bean;

import androidx.annotation.Keep;

/**
 * 提现结果对象
 */
@Keep
public class WithdrawResultBean {

    /**
     * status and msg have no accessors, so callers read these public fields directly.
     */
    public boolean status;
    public String msg;
    public int amount;
    public String oprTime;
    public String receiveAccount;

    public int getAmount() {
        return amount;
    }

    public String getOprTime() {
        return oprTime;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setOprTime(String oprTime) {
        this.oprTime = oprTime;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }
}
