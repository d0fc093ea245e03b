/*
 * Header row for a multi-type list; its item type is fixed at 7.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class DepositHeaderItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 7;
    }

}
