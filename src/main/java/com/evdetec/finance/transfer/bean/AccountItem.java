package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;

import f.j.a.a.a.k.b_2;

/**
 * Unlike most items here, the type is stored per instance, so whoever builds it must set it.
 */
@Keep
public class AccountItem implements b_2 {
    public AccountInfo account;

    public int itemType;

    public AccountInfo migrateAccount;

    @Override
    public int getItemType() {
        return itemType;
    }
}
