/*
 * Pairs a withdrawal amount with the AccountInfo it goes to. Both are set in the constructor, and
 * afterwards only the amount has a setter.
 */
package com.evdetec.promotion.redenvelope.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;

/**
 * Withdrawal of money
 */
@Keep
public class WithdrawBean {

    public double amount;
    public AccountInfo accountInfo;

    public WithdrawBean(double amount, AccountInfo accountInfo) {
        this.amount = amount;
        this.accountInfo = accountInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
