/*
 * Holds an account, a second account in migrateAccount and a settable item type, which getItemType
 * hands back to a multi-type list adapter.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class AccountItem implements MultiItemEntity {
    public AccountInfo account;

    public int itemType;

    public AccountInfo migrateAccount;

    @Override
    public int getItemType() {
        return itemType;
    }
}
