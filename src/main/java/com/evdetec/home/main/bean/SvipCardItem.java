/*
 * Deposit product extended with an attached account so it can sit in the home list; its view type
 * is always HomeType.TYPE_NEO_NOW.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.deposit.bean.DepositProduct;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class SvipCardItem extends DepositProduct implements MultiItemEntity {

    public AccountInfo neoNowAccount;

    @Override
    public int getItemType() {
        return HomeType.TYPE_NEO_NOW;
    }
}
