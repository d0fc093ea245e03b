/*
 * Carries a bank sub-branch's id, name and code as strings, and is parcelable so it can be passed
 * between Android components.
 */
package com.evdetec.finance.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class BankBranchBean implements Parcelable {


    public String subbranchId;

    public String subbranchName;

    public String subbranchCode;


    public BankBranchBean() {
    }



    /**
     * Writes the three strings in id, name, code order. The Parcel constructor reads them back in
     * the same order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subbranchId);
        dest.writeString(this.subbranchName);
        dest.writeString(this.subbranchCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores the fields in the order writeToParcel wrote them; CREATOR calls this when
     * unparcelling.
     */
    public BankBranchBean(Parcel in) {
        this.subbranchId = in.readString();
        this.subbranchName = in.readString();
        this.subbranchCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays of this type
     * from a Parcel.
     */
    public static final Parcelable.Creator<BankBranchBean> CREATOR = new Parcelable.Creator<BankBranchBean>() {
        @Override
        public BankBranchBean createFromParcel(Parcel source) {
            return new BankBranchBean(source);
        }

        @Override
        public BankBranchBean[] newArray(int size) {
            return new BankBranchBean[size];
        }
    };
}
