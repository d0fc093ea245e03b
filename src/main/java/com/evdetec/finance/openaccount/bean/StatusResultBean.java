/*
 * Carries the result of a status check: an int status, a retry flag, a message and an account id.
 * It has getters and setters, and is parcelable with a fixed field order shared by writeToParcel
 * and the Parcel constructor.
 */
package com.evdetec.finance.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class StatusResultBean implements Parcelable {

    public int status;

    public boolean retry;

    public String msg;

    public String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StatusResultBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        // Stores retry as a single byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.retry ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeString(this.accountId);
    }

    /**
     * Reads an int, a byte, then two strings, matching the write order. Reading the strings in the
     * other order would swap msg and accountId.
     */
    public StatusResultBean(Parcel in) {
        this.status = in.readInt();
        this.retry = in.readByte() != 0;
        this.msg = in.readString();
        this.accountId = in.readString();
    }

    public static final Parcelable.Creator<StatusResultBean> CREATOR = new Parcelable.Creator<StatusResultBean>() {
        @Override
        public StatusResultBean createFromParcel(Parcel source) {
            return new StatusResultBean(source);
        }

        @Override
        public StatusResultBean[] newArray(int size) {
            return new StatusResultBean[size];
        }
    };
}
