/*
 * Event pairing the source and destination AccountInfo of a balance move; both fields are final,
 * set once by the constructor with no null check.
 */
package com.evdetec.finance.payment.event;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;

@Keep
public class BalanceMigrateClickEvent {
    public final AccountInfo fromAccount;
    public final AccountInfo toAccount;

    public BalanceMigrateClickEvent(AccountInfo fromAccount, AccountInfo toAccount) {
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
    }
}
