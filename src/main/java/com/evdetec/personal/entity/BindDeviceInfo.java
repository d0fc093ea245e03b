/*
 * Plain data holder for one bound device: bind time, device id, device model and phone number,
 * each with a getter and setter. @Keep stops code shrinking from removing or renaming the class
 * and its members.
 */
package com.evdetec.personal.entity;

import androidx.annotation.Keep;

@Keep
public class BindDeviceInfo {

    public long bindTime;
    public String deviceId;
    public String deviceModel;
    public String phoneNumber;

    public long getBindTime() {
        return bindTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
