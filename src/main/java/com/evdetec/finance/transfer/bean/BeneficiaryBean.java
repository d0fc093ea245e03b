/*
 * Payee record that can be packed into a Parcel, with a getter and setter for each field. Two int
 * codes classify it: isBnc, where only 1 counts as BNC and matches BNC_TYPE, and
 * receiverAccountType, which holds BANK_TYPE for an account number or PHONE_TYPE for a phone
 * number. The only declared constructor reads a Parcel, so the class has no no-argument
 * constructor.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 收款人
 */
@Keep
public class BeneficiaryBean implements Parcelable {

    /**
     * 是否是BNC收款人 0：非BNC收款人 1：BNC收款人
     */
    public int isBnc;

    /**
     * BNC收款人
     */
    public static final int BNC_TYPE = 1;

    /**
     * 1：账号  2：手机号
     */
    public int receiverAccountType;

    /**
     * 账号
     */
    public static final int BANK_TYPE = 1;

    /**
     * 手机号
     */
    public static final int PHONE_TYPE = 2;

    //频繁联系人ID
    public int frequentContactsId;

    //账户名称
    public String receiverName;

    //账号
    public String receiverAccount;

    //开户银行名称
    public String receiverBankName;

    //开户银行代码
    public String receiverBankCode;

    /**
     * Reads in the order writeToParcel writes: the contact id first, then the four strings, then
     * isBnc and the account type. Swapping any two reads would shift every later field.
     */
    public BeneficiaryBean(Parcel in) {
        frequentContactsId = in.readInt();
        receiverName = in.readString();
        receiverAccount = in.readString();
        receiverBankName = in.readString();
        receiverBankCode = in.readString();
        isBnc = in.readInt();
        receiverAccountType = in.readInt();
    }

    public static final Creator<BeneficiaryBean> CREATOR = new Creator<BeneficiaryBean>() {
        @Override
        public BeneficiaryBean createFromParcel(Parcel in) {
            return new BeneficiaryBean(in);
        }

        @Override
        public BeneficiaryBean[] newArray(int size) {
            return new BeneficiaryBean[size];
        }
    };

    public int getFrequentContactsId() {
        return frequentContactsId;
    }

    public void setFrequentContactsId(int frequentContactsId) {
        this.frequentContactsId = frequentContactsId;
    }

    public int getIsBnc() {
        return isBnc;
    }

    public void setIsBnc(int isBnc) {
        this.isBnc = isBnc;
    }

    /**
     * True only for 1, the value of BNC_TYPE; 0 and any other code give false, while getIsBnc
     * returns the raw code.
     */
    public boolean isBnc() {
        return isBnc == 1;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public String getReceiverBankCode() {
        return receiverBankCode;
    }

    public void setReceiverBankCode(String receiverBankCode) {
        this.receiverBankCode = receiverBankCode;
    }

    public int getReceiverAccountType() {
        return receiverAccountType;
    }

    /**
     * Stores any int as given; the class defines only BANK_TYPE (1) and PHONE_TYPE (2) for this
     * field.
     */
    public void setReceiverAccountType(int receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string field is written as null and read back as null by readString, so empty
        // payee fields survive the round trip.
        dest.writeInt(this.frequentContactsId);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverAccount);
        dest.writeString(this.receiverBankName);
        dest.writeString(this.receiverBankCode);
        dest.writeInt(this.isBnc);
        dest.writeInt(this.receiverAccountType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
