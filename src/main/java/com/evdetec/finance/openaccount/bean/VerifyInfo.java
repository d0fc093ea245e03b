/*
 * Holds a verification result as a code string and a message, and is parcelable so it can be
 * passed between components. The class also defines named code constants to compare against code,
 * where CODE_SUCCESS is "0".
 */
package com.evdetec.finance.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class VerifyInfo implements Parcelable {


    /**
     * The codes are strings, so compare them with equals rather than ==. A match requires the
     * exact text, with no numeric parsing.
     */
    public static final String CODE_SUCCESS = "0";

    public static final String CODE_REPEAT_ACCOUNT = "2081";

    public static final String CODE_NOT_FOUND_KTP = "2076";

    public static final String CODE_INVALID_PHONE = "2080";

    public static final String CODE_INVALID_NAME = "2106";


    public String code;

    public String message;


    public VerifyInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * Reads code, then message, matching the order writeToParcel uses.
     */
    public VerifyInfo(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<VerifyInfo> CREATOR = new Parcelable.Creator<VerifyInfo>() {
        @Override
        public VerifyInfo createFromParcel(Parcel source) {
            return new VerifyInfo(source);
        }

        @Override
        public VerifyInfo[] newArray(int size) {
            return new VerifyInfo[size];
        }
    };
}
