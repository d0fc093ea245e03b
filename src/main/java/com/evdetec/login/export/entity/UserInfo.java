/*
 * Holds the signed-in user's profile and access token as a Parcelable bean, with a public field
 * and a getter/setter pair for every value. writeToParcel and the Parcel constructor move all
 * twenty fields in one fixed sequence, and CREATOR rebuilds instances through that constructor.
 * The two lists must therefore change together. The int fields firstDeposit and enableGesture also
 * have boolean views that test for the value 1. IUserInfoService saves and returns this type, and
 * UserInfoEvent wraps it.
 */
package com.evdetec.login.export.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UserInfo implements Parcelable {

  /**
   * accessToken : string
   * customerName : string
   * bindingCifAccount : true
   * firstDeposit : 0
   * gender : 0
   * ktpId : string
   * phoneNumber : string
   * email : string
   * emailStatus : 0
   * hasCurrentAccount : true
   * chnlType : string
   * hasSetPin : true
   * hasSetLoginPwd : true
   * hasVipSa : true
   * enableGesture : 0
   */

  public long uid;
  public String accessToken;
  public String customerName;
  public boolean bindingCifAccount;
  /**
   * Stored as a raw int; getFirstDeposit returns it unchanged, while isFirstDeposit reduces it to
   * a yes/no.
   */
  public int firstDeposit;
  public int gender;
  public String ktpId;
  public String phoneNumber;
  public String email;
  public int emailStatus;
  public boolean hasCurrentAccount;
  public String chnlType;
  public boolean hasSetPin;
  public boolean hasSetLoginPwd;
  public boolean hasVipSa;
  public int enableGesture;
  public boolean hasVipAsset;
  public int status;
  public boolean hasBindDevice;
  public boolean hasGeneralCurrentAccount;

  public long getUid() {
    return uid;
  }

  public void setUid(long uid) {
    this.uid = uid;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public boolean isBindingCifAccount() {
    return bindingCifAccount;
  }

  public void setBindingCifAccount(boolean bindingCifAccount) {
    this.bindingCifAccount = bindingCifAccount;
  }

  public int getFirstDeposit() {
    return firstDeposit;
  }

  /**
   * True only when firstDeposit is exactly 1; for example, 0 and 2 both give false.
   */
  public boolean isFirstDeposit() {
    return firstDeposit == 1;
  }

  public void setFirstDeposit(int firstDeposit) {
    this.firstDeposit = firstDeposit;
  }

  public int getGender() {
    return gender;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public String getKtpId() {
    return ktpId;
  }

  public void setKtpId(String ktpId) {
    this.ktpId = ktpId;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public int getEmailStatus() {
    return emailStatus;
  }

  public void setEmailStatus(int emailStatus) {
    this.emailStatus = emailStatus;
  }

  public boolean isHasCurrentAccount() {
    return hasCurrentAccount;
  }

  public void setHasCurrentAccount(boolean hasCurrentAccount) {
    this.hasCurrentAccount = hasCurrentAccount;
  }

  public String getChnlType() {
    return chnlType;
  }

  public void setChnlType(String chnlType) {
    this.chnlType = chnlType;
  }

  public boolean isHasSetPin() {
    return hasSetPin;
  }

  public void setHasSetPin(boolean hasSetPin) {
    this.hasSetPin = hasSetPin;
  }

  public boolean isHasSetLoginPwd() {
    return hasSetLoginPwd;
  }

  public void setHasSetLoginPwd(boolean hasSetLoginPwd) {
    this.hasSetLoginPwd = hasSetLoginPwd;
  }

  public boolean isHasVipSa() {
    return hasVipSa;
  }

  public void setHasVipSa(boolean hasVipSa) {
    this.hasVipSa = hasVipSa;
  }

  /**
   * Same rule as isFirstDeposit: only the value 1 counts as enabled, so 0 or any other number
   * gives false.
   */
  public boolean isEnableGesture() {
    return enableGesture == 1;
  }

  public int getEnableGesture() {
    return enableGesture;
  }

  public void setEnableGesture(int enableGesture) {
    this.enableGesture = enableGesture;
  }

  public boolean isHasVipAsset() {
    return hasVipAsset;
  }

  public void setHasVipAsset(boolean hasVipAsset) {
    this.hasVipAsset = hasVipAsset;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public boolean isHasBindDevice() {
    return hasBindDevice;
  }

  public void setHasBindDevice(boolean hasBindDevice) {
    this.hasBindDevice = hasBindDevice;
  }

  public boolean isHasGeneralCurrentAccount() {
    return hasGeneralCurrentAccount;
  }

  public void setHasGeneralCurrentAccount(boolean hasGeneralCurrentAccount) {
    this.hasGeneralCurrentAccount = hasGeneralCurrentAccount;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is uid (long), then strings, bytes for booleans and ints, interleaved as listed.
    // The Parcel constructor must read the same types in the same positions. If a field is added
    // here but not there, every later field is read from the wrong bytes.
    dest.writeLong(this.uid);
    dest.writeString(this.accessToken);
    dest.writeString(this.customerName);
    dest.writeByte((byte) (this.bindingCifAccount ? 1 : 0));
    dest.writeInt(this.firstDeposit);
    dest.writeInt(this.gender);
    dest.writeString(this.ktpId);
    dest.writeString(this.phoneNumber);
    dest.writeString(this.email);
    dest.writeInt(this.emailStatus);
    dest.writeByte((byte) (this.hasCurrentAccount ? 1 : 0));
    dest.writeString(this.chnlType);
    dest.writeByte((byte) (this.hasSetPin ? 1 : 0));
    dest.writeByte((byte) (this.hasSetLoginPwd ? 1 : 0));
    dest.writeByte((byte) (this.hasVipSa ? 1 : 0));
    dest.writeInt(this.enableGesture);
    dest.writeByte((byte) (this.hasVipAsset ? 1 : 0));
    dest.writeInt(this.status);
    dest.writeByte((byte) (this.hasBindDevice ? 1 : 0));
    dest.writeByte((byte) (this.hasGeneralCurrentAccount ? 1 : 0));
  }

  /**
   * Leaves every field at its Java default: 0 for numbers, false for flags and null for strings.
   */
  public UserInfo() {
  }

  /**
   * Mirrors writeToParcel field by field, and each boolean is true for any nonzero byte.
   */
  public UserInfo(Parcel in) {
    this.uid = in.readLong();
    this.accessToken = in.readString();
    this.customerName = in.readString();
    this.bindingCifAccount = in.readByte() != 0;
    this.firstDeposit = in.readInt();
    this.gender = in.readInt();
    this.ktpId = in.readString();
    this.phoneNumber = in.readString();
    this.email = in.readString();
    this.emailStatus = in.readInt();
    this.hasCurrentAccount = in.readByte() != 0;
    this.chnlType = in.readString();
    this.hasSetPin = in.readByte() != 0;
    this.hasSetLoginPwd = in.readByte() != 0;
    this.hasVipSa = in.readByte() != 0;
    this.enableGesture = in.readInt();
    this.hasVipAsset = in.readByte() != 0;
    this.status = in.readInt();
    this.hasBindDevice = in.readByte() != 0;
    this.hasGeneralCurrentAccount = in.readByte() != 0;
  }

  /**
   * Used by Parcel and Intent readers to rebuild UserInfo values. newArray only allocates a
   * null-filled array.
   */
  public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
    @Override
    public UserInfo createFromParcel(Parcel source) {
      return new UserInfo(source);
    }

    @Override
    public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };
}
