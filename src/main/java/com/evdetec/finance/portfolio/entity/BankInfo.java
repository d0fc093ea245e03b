/*
 * Reuses the account list bean as a multi-type list row that the adapter shows as a bank account
 * item.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountListInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class BankInfo extends AccountListInfo implements MultiItemEntity {
    @Override
    public int getItemType() {
        return ItemType.TYPE_BANK_ACCOUNT;
    }
}
