package com.evdetec.finance.bindingaccount.bean;

import androidx.annotation.Keep;

/**
 * What the user confirmed while binding an account: name, KTP id, phone, OTP code and PIN.
 */
@Keep
public class ConfirmInfoRequestBean {

    public String fullName;
    public String ktpId;
    public String phoneNumber;
    public String otpCode;
    public String pin;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getKtpId() {
        return ktpId;
    }

    public void setKtpId(String ktpId) {
        this.ktpId = ktpId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
