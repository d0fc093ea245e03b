/*
 * Holds the receiver account, name and type code entered for a transfer. isPhoneNumber() checks
 * for code 2 and setIsPhoneNumber() sets it; no setter is given for other codes.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

@Keep
public class TransferInputItem {

    /**
     * 账号类型
     * 1：银行卡、BNC
     * 2：手机号
     */
    public int receiverAccountType;

    /**
     * 名称
     */
    public String receiverAccountName;

    /**
     * 转账账号
     */
    public String receiverAccount;

    public boolean isPhoneNumber() {
        return receiverAccountType == 2;
    }

    public void setIsPhoneNumber() {
        this.receiverAccountType = 2;
    }
}
