/*
 * Carries the account number returned when the VIP account is opened; showSuccessDialog puts it
 * into its message.
 */
package com.evdetec.finance.vip.bean;

import androidx.annotation.Keep;

@Keep
public class OpenAccount {
    public String accountNo;  //返回账户号

}
