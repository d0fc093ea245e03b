/*
 * Holds one bound card account's balances, card type, lock status and interest figures, and passes
 * it between Android components as a Parcelable. writeToParcel writes the eleven fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. CREATOR is the entry
 * point the framework calls to rebuild single instances or arrays.
 */
package com.cyvotix.business.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 绑卡信息Bean
 */
@Keep
public class AccountInfo implements Parcelable {
    /**
     * Known values for the type field; nothing in this class checks that type holds one of them.
     */
    public static final String TYPE_CA = "CA";
    public static final String TYPE_SA = "SA";
    public static final String TYPE_SVIP = "SVIP";

    /**
     * Values for status; status is a plain int, so any other number that arrives is kept as is.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_LOCK = 1;

    /**
     * 可用余额
     */
    public double clearBalance;
    public String chnlType;
    /**
     * 账号
     */
    public String accountNo;
    /**
     * 账户余额
     */
    public double accountBalance;
    /**
     * 账号aes
     */
    public String aesAccountNo;
    /**
     * 卡类型CA/SA/SVIP
     */
    public String type;
    /**
     * SVIP利率
     */
    public double svipRate;
    /**
     * 锁定状态 0 正常, 1 锁
     */
    public int status;
    /**
     * 昨日利息
     */
    public double yesterdayInterest;
    /**
     * 累计利息
     */
    public double totalInterest;
    /**
     * 子账户序号
     */
    public String subAcctSeq;

    public double getTotalInterest() {
        return totalInterest;
    }

    public double getYesterdayInterest() {
        return yesterdayInterest;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setYesterdayInterest(double yesterdayInterest) {
        this.yesterdayInterest = yesterdayInterest;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract: the Parcel constructor reads the doubles, strings and int
        // in exactly this sequence. Adding, removing or reordering a field must be done in both
        // places, or later values are read from the wrong positions.
        dest.writeDouble(this.clearBalance);
        dest.writeString(this.chnlType);
        dest.writeString(this.accountNo);
        dest.writeDouble(this.accountBalance);
        dest.writeString(this.aesAccountNo);
        dest.writeString(this.type);
        dest.writeDouble(this.svipRate);
        dest.writeInt(this.status);
        dest.writeDouble(this.yesterdayInterest);
        dest.writeDouble(this.totalInterest);
        dest.writeString(this.subAcctSeq);
    }

    /**
     * Creates an empty instance whose public fields are then filled in directly. Doubles start at
     * 0.0, strings at null, and status at 0, which equals STATUS_NORMAL.
     */
    public AccountInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null string written by writeString
     * comes back as null.
     */
    public AccountInfo(Parcel in) {
        this.clearBalance = in.readDouble();
        this.chnlType = in.readString();
        this.accountNo = in.readString();
        this.accountBalance = in.readDouble();
        this.aesAccountNo = in.readString();
        this.type = in.readString();
        this.svipRate = in.readDouble();
        this.status = in.readInt();
        this.yesterdayInterest = in.readDouble();
        this.totalInterest = in.readDouble();
        this.subAcctSeq = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds one instance, and newArray sizes an array
     * of null slots for the framework to fill.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
