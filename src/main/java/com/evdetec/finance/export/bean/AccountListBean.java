/*
 * Groups a list of AccountBean entries with two totals, all as public fields with getters and
 * setters.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AccountListBean {
    public List<AccountBean> accounts;
    /**
     * Stored as given. Nothing here sums the accounts list, so the totals match it only if the
     * caller keeps them in step.
     */
    public double totalBalance;
    public double totalClearBalance;

    public List<AccountBean> getAccounts() {
        return accounts;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getTotalClearBalance() {
        return totalClearBalance;
    }

    public void setAccounts(List<AccountBean> accounts) {
        this.accounts = accounts;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalClearBalance(double totalClearBalance) {
        this.totalClearBalance = totalClearBalance;
    }

}
