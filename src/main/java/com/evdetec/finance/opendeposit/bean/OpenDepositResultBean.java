/*
 * Holds the figures of one opened deposit and carries them through an Android Parcel. Amounts and
 * the rate are doubles, times and ids are longs, and tenor and rolloverType are ints. The only
 * constructor reads a Parcel, so an instance can only be built from one; CREATOR calls that
 * constructor when a Parcel is unpacked. writeToParcel and the constructor must list the ten
 * fields in the same order and with the same types. @Keep shields the class from shrinking.
 */
package com.evdetec.finance.opendeposit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OpenDepositResultBean implements Parcelable {

    public long submissionTime;
    public double estimatedReturn;
    public long traxId;
    public double depositAmount;
    public int tenor;
    public int rolloverType;
    public String paymentAccount;
    public long maturity;
    public long valueDate;
    public double rate;

    /**
     * Reads the ten values in the order they were written. Reading a long where a double was
     * written would not fail; it would return the double's raw bits as a number.
     */
    public OpenDepositResultBean(Parcel in) {
        submissionTime = in.readLong();
        estimatedReturn = in.readDouble();
        traxId = in.readLong();
        depositAmount = in.readDouble();
        tenor = in.readInt();
        rolloverType = in.readInt();
        paymentAccount = in.readString();
        maturity = in.readLong();
        valueDate = in.readLong();
        rate = in.readDouble();
    }

    public static final Creator<OpenDepositResultBean> CREATOR = new Creator<OpenDepositResultBean>() {
        @Override
        public OpenDepositResultBean createFromParcel(Parcel in) {
            return new OpenDepositResultBean(in);
        }

        @Override
        public OpenDepositResultBean[] newArray(int size) {
            return new OpenDepositResultBean[size];
        }
    };

    public double getDepositAmount() {
        return depositAmount;
    }

    public double getEstimatedReturn() {
        return estimatedReturn;
    }

    public long getMaturity() {
        return maturity;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public double getRate() {
        return rate;
    }

    public int getRolloverType() {
        return rolloverType;
    }

    public long getSubmissionTime() {
        return submissionTime;
    }

    public int getTenor() {
        return tenor;
    }

    public long getTraxId() {
        return traxId;
    }

    public long getValueDate() {
        return valueDate;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setEstimatedReturn(double estimatedReturn) {
        this.estimatedReturn = estimatedReturn;
    }

    public void setMaturity(long maturity) {
        this.maturity = maturity;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRolloverType(int rolloverType) {
        this.rolloverType = rolloverType;
    }

    public void setSubmissionTime(long submissionTime) {
        this.submissionTime = submissionTime;
    }

    public void setTenor(int tenor) {
        this.tenor = tenor;
    }

    public void setTraxId(long traxId) {
        this.traxId = traxId;
    }

    public void setValueDate(long valueDate) {
        this.valueDate = valueDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(submissionTime);
        dest.writeDouble(estimatedReturn);
        dest.writeLong(traxId);
        dest.writeDouble(depositAmount);
        dest.writeInt(tenor);
        dest.writeInt(rolloverType);
        dest.writeString(paymentAccount);
        dest.writeLong(maturity);
        dest.writeLong(valueDate);
        dest.writeDouble(rate);
    }
}
