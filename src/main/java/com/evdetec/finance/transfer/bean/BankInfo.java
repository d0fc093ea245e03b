/*
 * Bank entry for a list that can be packed into a Parcel, with a BNC flag kept as an int and a
 * popular flag kept as a boolean. isBnc() turns the int flag into a boolean. writeToParcel and the
 * Parcel constructor handle the six fields in the same order, and they must stay matched.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class BankInfo implements MultiItemEntity, Parcelable {

    public String bankCode;

    public String bankName;

    /**
     * 是否是BNC银行卡 1 是 0 否
     */
    public int isBnc;

    /**
     * 是否是常用银行卡 默认false，true是
     */
    public boolean isPopular;

    /**
     * 银行图标
     */
    public String bankIcon;

    public int showIndex;

    public BankInfo() {

    }

    /**
     * Only the value 1 counts as BNC; 0 or any other number returns false.
     */
    public boolean isBnc() {
        return isBnc == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeInt(this.isBnc);
        // isPopular goes as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isPopular ? (byte) 1 : (byte) 0);
        dest.writeString(this.bankIcon);
        dest.writeInt(this.showIndex);
    }

    public BankInfo(Parcel in) {
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.isBnc = in.readInt();
        this.isPopular = in.readByte() != 0;
        this.bankIcon = in.readString();
        this.showIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel source) {
            return new BankInfo(source);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    @Override
    public int getItemType() {
        return 1;
    }
}
