/*
 * Transfer history row for a multi-type list. It carries an account type code, with TYPE_BANK 1
 * and TYPE_PHONE 2, and a direction code, with TYPE_TRANSFER_IN 1 and TYPE_TRANSFER_OUT 0.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class TransferRecord implements MultiItemEntity {

    public String receiverAccount;
    public String receiverBankName;
    public double transferAmount;
    public String settlementAccount;
    public long submitTime;
    public String traxId;
    public int traxStatus;

    /**
     * 收款人账号类型
     */
    public int receiverAccountType;

    public static final int TYPE_BANK = 1;
    public static final int TYPE_PHONE = 2;

    /**
     * 转入：1   转出：0
     */
    public int transferType;

    public static final int TYPE_TRANSFER_IN = 1;
    public static final int TYPE_TRANSFER_OUT = 0;


    /**
     * Always 1, unlike TransferTimer's 2, so rows of both kinds can share one adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
