/*
 * Account data found for an entered phone number; isPhoneNumber() is true only when type equals 2.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

/**
 * 输入手机号查询到的信息
 * type
 * 2 : 纯手机号
 */
@Keep
public class PhoneTransferInfo {

    public String bankCode;
    public String bankName;
    public String acctNo;
    public String acctName;
    public String acctNameMask;
    public int type;

    public boolean isPhoneNumber() {
        return type == 2;
    }
}
