/*
 * Wraps one AccountInfo so it can appear as a TYPE_VIP_SA row in the portfolio list. The
 * constructor stores the given reference as is.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class VipCardEntity implements MultiItemEntity {
    public AccountInfo account;

    public VipCardEntity(AccountInfo account) {
        this.account = account;
    }

    @Override
    public int getItemType() {
        return ItemType.TYPE_VIP_SA;
    }
}
