/*
 * Login-flow options packed as a Parcelable so they can be passed between Android components.
 * writeToParcel and the Parcel constructor move the same five fields in the same sequence, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.evdetec.login.export.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LoginConfig implements Parcelable {
    public boolean isFromLogin = true;//区分是从登陆进入，还是开户进入
    public boolean abortToBindingAccount;//标志：登陆结束后，不要跳转绑定卡
    public String action;
    /**
     * LoginChecker.Checker.checkLogin sets this to true before passing the config to
     * loginWithConfig.
     */
    public boolean isFromCheckLogin;
    public boolean mIsFromTokenInvalid;//Token失效 重新登录

    /**
     * A new config starts with isFromLogin true, every other flag false and action null.
     */
    public LoginConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order the same as the Parcel constructor. isFromLogin is written first, so an
        // unparcelled copy keeps the entry source.
        dest.writeByte(this.isFromLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.abortToBindingAccount ? (byte) 1 : (byte) 0);
        dest.writeString(this.action);
        dest.writeByte(this.isFromCheckLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsFromTokenInvalid ? (byte) 1 : (byte) 0);
    }

    /**
     * Each boolean reads back as true for any nonzero byte, and action reads back as null if null
     * was written.
     */
    public LoginConfig(Parcel in) {
        this.isFromLogin = in.readByte() != 0;
        this.abortToBindingAccount = in.readByte() != 0;
        this.action = in.readString();
        this.isFromCheckLogin = in.readByte() != 0;
        this.mIsFromTokenInvalid = in.readByte() != 0;
    }

    public static final Creator<LoginConfig> CREATOR = new Creator<LoginConfig>() {
        @Override
        public LoginConfig createFromParcel(Parcel source) {
            return new LoginConfig(source);
        }

        @Override
        public LoginConfig[] newArray(int size) {
            return new LoginConfig[size];
        }
    };
}
