/*
 * Holds a reservation request: a time string, a detailed address, the address split into province,
 * city, district and sub-district, and a contact phone. It is parcelable, and all seven fields are
 * written and read as strings in one fixed order.
 */
package com.evdetec.finance.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OpenReserveBean implements Parcelable {

    public String reservationTime;

    public String detailedAddress;

    public String province;

    public String city;

    public String district;

    public String subDistrict;

    public String contactPhone;


    /**
     * The empty constructor lets callers fill fields one at a time; every field starts as null.
     */
    public OpenReserveBean() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reservationTime);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.subDistrict);
        dest.writeString(this.contactPhone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the seven strings back in write order. A field written as null is read back as null.
     */
    public OpenReserveBean(Parcel in) {
        this.reservationTime = in.readString();
        this.detailedAddress = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.subDistrict = in.readString();
        this.contactPhone = in.readString();
    }

    public static final Parcelable.Creator<OpenReserveBean> CREATOR = new Parcelable.Creator<OpenReserveBean>() {
        @Override
        public OpenReserveBean createFromParcel(Parcel source) {
            return new OpenReserveBean(source);
        }

        @Override
        public OpenReserveBean[] newArray(int size) {
            return new OpenReserveBean[size];
        }
    };
}
