/*
 * Transfer order summary that can be built empty and filled with setters, or rebuilt from a
 * Parcel. It holds the beneficiary name, account and bank, the amount, the fee, an order number
 * and a BNC code. Amount and fee are doubles, so writeDouble and readDouble carry them without
 * rounding. writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OrderInfoBean implements Parcelable {
    public String beneficiaryName;
    public String beneficiaryAccount;
    public String beneficiaryBank;
    public double transferAmount;
    public double transferFee;
    public String orderNo;
    public int isBnc;//1是BNC

    /**
     * Empty constructor for building the bean field by field; strings start null and numbers start
     * at 0.
     */
    public OrderInfoBean() {
    }

    /**
     * Reads three strings, two doubles, a string and an int, in the exact order writeToParcel
     * writes them. A Parcel carries no field names, so a mismatch would hand wrong values to every
     * later field.
     */
    public OrderInfoBean(Parcel in) {
        beneficiaryName = in.readString();
        beneficiaryAccount = in.readString();
        beneficiaryBank = in.readString();
        transferAmount = in.readDouble();
        transferFee = in.readDouble();
        orderNo = in.readString();
        isBnc = in.readInt();
    }

    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };

    public String getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    /**
     * Returns the raw int; the class offers no boolean form, so callers compare it with 1
     * themselves.
     */
    public int getIsBnc() {
        return isBnc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public double getTransferFee() {
        return transferFee;
    }

    public void setBeneficiaryAccount(String beneficiaryAccount) {
        this.beneficiaryAccount = beneficiaryAccount;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setIsBnc(int isBnc) {
        this.isBnc = isBnc;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setTransferFee(double transferFee) {
        this.transferFee = transferFee;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beneficiaryName);
        dest.writeString(beneficiaryAccount);
        dest.writeString(beneficiaryBank);
        dest.writeDouble(transferAmount);
        dest.writeDouble(transferFee);
        dest.writeString(orderNo);
        dest.writeInt(isBnc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
