/*
 * Result carrying a transaction id, a URL and a rebate flag, which can be packed into a Parcel.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TransferVAResult implements Parcelable {

    public String traxId;
    public String url;
    public boolean rebateFlag;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.traxId);
        dest.writeString(this.url);
        // The flag travels as an int, 1 or 0, and the reader takes any nonzero int as true.
        dest.writeInt(this.rebateFlag ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only constructor, so every instance is built from a Parcel; the reads follow the
     * write order: traxId, url, then the flag.
     */
    public TransferVAResult(Parcel in) {
        this.traxId = in.readString();
        this.url = in.readString();
        this.rebateFlag = in.readInt() != 0;
    }

    public static final Creator<TransferVAResult> CREATOR = new Creator<TransferVAResult>() {
        @Override
        public TransferVAResult createFromParcel(Parcel source) {
            return new TransferVAResult(source);
        }

        @Override
        public TransferVAResult[] newArray(int size) {
            return new TransferVAResult[size];
        }
    };
}
