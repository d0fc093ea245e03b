/*
 * Plain data holder for one bank entry, used as the element type of BankListBean pages and as the
 * payload of BankClickEvent. Every field is public and also has a getter and setter, so callers
 * may use either route to the same value. @Keep stops code shrinking from removing or renaming the
 * class and its members.
 */
package com.evdetec.finance.payment.bean;

import androidx.annotation.Keep;

@Keep
public class BankBean {

    public String atm;
    public String bankCode;
    public String bankIcon;
    /**
     * bankId is an int while bankCode is a String; the class keeps both and never derives one from
     * the other.
     */
    public int bankId;
    public String bankName;
    public String channelType;
    public String internetBank;
    public String mobileBank;
    public String operationalLabel;
    /**
     * showIndex, status and type start at 0, and the String fields at null, until assigned;
     * nothing here checks a range.
     */
    public int showIndex;
    public int status;
    public int type;

    /**
     * Each getter returns its field unchanged and each setter overwrites it with no check.
     */
    public String getAtm() {
        return atm;
    }

    public void setAtm(String atm) {
        this.atm = atm;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getInternetBank() {
        return internetBank;
    }

    public void setInternetBank(String internetBank) {
        this.internetBank = internetBank;
    }

    public String getMobileBank() {
        return mobileBank;
    }

    public void setMobileBank(String mobileBank) {
        this.mobileBank = mobileBank;
    }

    public String getOperationalLabel() {
        return operationalLabel;
    }

    public void setOperationalLabel(String operationalLabel) {
        this.operationalLabel = operationalLabel;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
