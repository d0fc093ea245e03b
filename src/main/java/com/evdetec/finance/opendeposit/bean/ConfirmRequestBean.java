/*
 * Holds three strings, pin, paymentAccount and orderNo, and carries them through an Android Parcel
 * so they can be passed between components. @Keep stops code shrinking from removing or renaming
 * the class. CREATOR rebuilds an instance through the Parcel constructor, which must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.evdetec.finance.opendeposit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ConfirmRequestBean implements Parcelable {

    public String pin;
    public String paymentAccount;
    public String orderNo;


    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getPin() {
        return pin;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pin);
        dest.writeString(this.paymentAccount);
        dest.writeString(this.orderNo);
    }

    public ConfirmRequestBean() {
    }

    /**
     * Reads in the write order. Because all three fields are strings, swapping two reads would
     * raise no error; the values would just land in the wrong fields.
     */
    public ConfirmRequestBean(Parcel in) {
        this.pin = in.readString();
        this.paymentAccount = in.readString();
        this.orderNo = in.readString();
    }

    public static final Parcelable.Creator<ConfirmRequestBean> CREATOR = new Parcelable.Creator<ConfirmRequestBean>() {
        @Override
        public ConfirmRequestBean createFromParcel(Parcel source) {
            return new ConfirmRequestBean(source);
        }

        @Override
        public ConfirmRequestBean[] newArray(int size) {
            return new ConfirmRequestBean[size];
        }
    };
}
