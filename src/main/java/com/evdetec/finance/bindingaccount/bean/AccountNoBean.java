/*
 * Holds one bank account number with its channel type and a current-account flag, and lets it pass
 * between Android components as a Parcelable through the CREATOR and the Parcel constructor.
 */
package com.evdetec.finance.bindingaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AccountNoBean implements Parcelable {
    public String accountNo;
    public String chnlType;
    public boolean currentOpen;//是否为 Current Account

    public String getAccountNo() {
        return accountNo;
    }

    public String getChnlType() {
        return chnlType;
    }

    public boolean isCurrentOpen() {
        return currentOpen;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setChnlType(String chnlType) {
        this.chnlType = chnlType;
    }

    public void setCurrentOpen(boolean currentOpen) {
        this.currentOpen = currentOpen;
    }

    @Override
    public String toString() {
        return accountNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes accountNo and then chnlType; the Parcel constructor reads them back in the same
        // order, so both places must change together.
        dest.writeString(this.accountNo);
        dest.writeString(this.chnlType);
    }

    public AccountNoBean() {
    }

    public AccountNoBean(Parcel in) {
        this.accountNo = in.readString();
        this.chnlType = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<AccountNoBean> CREATOR = new Creator<AccountNoBean>() {
        @Override
        public AccountNoBean createFromParcel(Parcel source) {
            return new AccountNoBean(source);
        }

        @Override
        public AccountNoBean[] newArray(int size) {
            return new AccountNoBean[size];
        }
    };
}
