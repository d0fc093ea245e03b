/*
 * Event carrying one AccountInfo as clickAccount, a public non-final field that receivers could
 * reassign.
 */
package com.evdetec.finance.payment.event;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;

@Keep
public class BncAccountClickEvent {

    public AccountInfo clickAccount;


    public BncAccountClickEvent(AccountInfo account) {
        this.clickAccount = account;
    }
}
