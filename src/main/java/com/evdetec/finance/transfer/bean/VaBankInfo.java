/*
 * Bank entry with ATM, internet and mobile banking strings, an icon, labels and four int fields,
 * which can be packed into a Parcel. writeToParcel and the Parcel constructor handle all twelve
 * fields in declaration order, mixing strings and ints. The only declared constructor reads a
 * Parcel.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class VaBankInfo implements Parcelable {

    public String atm;
    public String bankCode;
    public String bankIcon;
    public int bankId;
    public String bankName;
    public String channelType;
    public String internetBank;
    public String mobileBank;
    public String operationalLabel;
    public int showIndex;
    public int status;
    public int type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.atm);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankIcon);
        // bankId is an int that sits between strings; a Parcel stores no field names or types, so
        // a reader that skipped this readInt would take the int's bytes as the next string.
        dest.writeInt(this.bankId);
        dest.writeString(this.bankName);
        dest.writeString(this.channelType);
        dest.writeString(this.internetBank);
        dest.writeString(this.mobileBank);
        dest.writeString(this.operationalLabel);
        dest.writeInt(this.showIndex);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added to the class must be written and read at the same position in both methods, or
     * every later field gets the wrong value.
     */
    public VaBankInfo(Parcel in) {
        this.atm = in.readString();
        this.bankCode = in.readString();
        this.bankIcon = in.readString();
        this.bankId = in.readInt();
        this.bankName = in.readString();
        this.channelType = in.readString();
        this.internetBank = in.readString();
        this.mobileBank = in.readString();
        this.operationalLabel = in.readString();
        this.showIndex = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<VaBankInfo> CREATOR = new Creator<VaBankInfo>() {
        @Override
        public VaBankInfo createFromParcel(Parcel source) {
            return new VaBankInfo(source);
        }

        @Override
        public VaBankInfo[] newArray(int size) {
            return new VaBankInfo[size];
        }
    };
}
