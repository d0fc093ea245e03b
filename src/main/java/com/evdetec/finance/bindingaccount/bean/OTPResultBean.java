/*
 * Holds the verification code that comes back when an OTP is requested.
 */
package com.evdetec.finance.bindingaccount.bean;

import androidx.annotation.Keep;

@Keep
public class OTPResultBean {

    public String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
