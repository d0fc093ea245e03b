/*
 * Pairs a phone number with a boxed Boolean BNC-account flag that stays null when unset.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

/**
 * 用于验证手机号账户的Bean
 */
@Keep
public class BncActiveCheckBean {

    public Boolean hasBncAccount;
    public String phoneNumber;
}
