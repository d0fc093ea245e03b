/*
 * Carries the customer and account details of a bind-account result, including a list of
 * AccountNoBean entries. It is Parcelable, so the whole set, nested list included, can be passed
 * between Android components.
 */
package com.evdetec.finance.bindingaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 绑定账号bean
 */
@Keep
public class SetPinResultBean implements Parcelable {
    public String customerName;//客户姓名
    public String ktpId;//ktp号码
    public boolean bindingCifAccount;//是否绑定cif账号
    public int gender;//性别
    public String phoneNumber;//手机号
    public String email;//邮箱地址
    public int emailStatus;//邮箱状态
    public String chnlType;
    public boolean hasCurrentAccount;
    /**
     * This list may be null; a null list is written as null and comes back null rather than as an
     * empty list.
     */
    public List<AccountNoBean> listAcountNo; //账号列表

    public String getChnlType() {
        return chnlType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public int getGender() {
        return gender;
    }

    public String getKtpId() {
        return ktpId;
    }

    public List<AccountNoBean> getListAcountNo() {
        return listAcountNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isBindingCifAccount() {
        return bindingCifAccount;
    }

    public boolean isHasCurrentAccount() {
        return hasCurrentAccount;
    }

    public void setBindingCifAccount(boolean bindingCifAccount) {
        this.bindingCifAccount = bindingCifAccount;
    }

    public void setChnlType(String chnlType) {
        this.chnlType = chnlType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasCurrentAccount(boolean hasCurrentAccount) {
        this.hasCurrentAccount = hasCurrentAccount;
    }

    public void setKtpId(String ktpId) {
        this.ktpId = ktpId;
    }

    public void setListAcountNo(List<AccountNoBean> listAcountNo) {
        this.listAcountNo = listAcountNo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor must read the same types
        // in the same sequence, or every later field shifts.
        dest.writeString(this.customerName);
        dest.writeString(this.ktpId);
        // Booleans are written as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.bindingCifAccount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gender);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.email);
        dest.writeInt(this.emailStatus);
        dest.writeByte(this.hasCurrentAccount ? (byte) 1 : (byte) 0);
        dest.writeString(this.chnlType);
        // Each entry is written through AccountNoBean's own writeToParcel.
        dest.writeTypedList(this.listAcountNo);
    }

    public SetPinResultBean() {

    }

    /**
     * Mirrors writeToParcel step for step, so a field added to one must be added to the other at
     * the same position.
     */
    public SetPinResultBean(Parcel in) {
        this.customerName = in.readString();
        this.ktpId = in.readString();
        this.bindingCifAccount = in.readByte() != 0;
        this.gender = in.readInt();
        this.phoneNumber = in.readString();
        this.email = in.readString();
        this.emailStatus = in.readInt();
        this.hasCurrentAccount = in.readByte() != 0;
        this.chnlType = in.readString();
        // Rebuilds the list as an ArrayList using AccountNoBean.CREATOR.
        this.listAcountNo = in.createTypedArrayList(AccountNoBean.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<SetPinResultBean> CREATOR = new Parcelable.Creator<SetPinResultBean>() {
        @Override
        public SetPinResultBean createFromParcel(Parcel source) {
            return new SetPinResultBean(source);
        }

        @Override
        public SetPinResultBean[] newArray(int size) {
            return new SetPinResultBean[size];
        }
    };
}
