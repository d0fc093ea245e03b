/*
 * Transfer data with an amount, fee, settlement account, notes, order, vaCode and pin, plus three
 * receiver fields marked transient. By default Gson neither reads nor writes transient fields, but
 * writeToParcel still carries them. The receiver fields therefore survive a Parcel round trip but
 * not a JSON one.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TransferVAInfo implements Parcelable {

    public double transferAmount;
    public double transferFee;
    public String settlementAccount;
    public String notes;
    public String order;
    public String vaCode;
    public String pin;
    public transient String receiverName;
    public transient String receiverAccount;
    public transient String receiverBankName;

    public TransferVAInfo() {
        //default construction
    }

    /**
     * The write sequence is amount, fee, account, notes, order, vaCode, pin, receiverName,
     * receiverAccount, receiverBankName. The Parcel
     * constructor reads in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.transferAmount);
        dest.writeDouble(this.transferFee);
        dest.writeString(this.settlementAccount);
        dest.writeString(this.notes);
        dest.writeString(this.order);
        dest.writeString(this.vaCode);
        dest.writeString(this.pin);
        // These three transient fields are written as well, because each value goes to the Parcel
        // by hand and the transient keyword plays no part in that.
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverAccount);
        dest.writeString(this.receiverBankName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with writeToParcel, two doubles first, then eight strings.
     */
    public TransferVAInfo(Parcel in) {
        // The doubles come first, and an extra or missing read would shift every later string by
        // one slot.
        this.transferAmount = in.readDouble();
        this.transferFee = in.readDouble();
        this.settlementAccount = in.readString();
        this.notes = in.readString();
        this.order = in.readString();
        this.vaCode = in.readString();
        this.pin = in.readString();
        this.receiverName = in.readString();
        this.receiverAccount = in.readString();
        this.receiverBankName = in.readString();
    }

    /**
     * The Android framework looks CREATOR up by name, so it must stay public, static and final.
     */
    public static final Creator<TransferVAInfo> CREATOR = new Creator<TransferVAInfo>() {
        @Override
        public TransferVAInfo createFromParcel(Parcel source) {
            return new TransferVAInfo(source);
        }

        @Override
        public TransferVAInfo[] newArray(int size) {
            return new TransferVAInfo[size];
        }
    };
}
