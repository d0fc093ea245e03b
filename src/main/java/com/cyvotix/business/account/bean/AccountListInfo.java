/*
 * Carries a list of accounts with total and available balance figures, stored as given and not
 * summed here.
 */
package com.cyvotix.business.account.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AccountListInfo {
    public double totalBalance;
    public double totalClearBalance;
    public List<AccountInfo> accounts;
}
