/*
 * Holds the personal and address data of a KTP identity card. Each address level is kept both as a
 * name and as a numeric id, along with the birth province and birth city. The birthdate is a long
 * that DateAdapter converts to and from JSON. The whole object is parcelable, so writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.evdetec.finance.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evdetec.common.util.json.DateAdapter;
import com.google.gson.annotations.JsonAdapter;

@Keep
public class IdCardInfo implements Parcelable {

    public static final int EXPIRY_LIFETIME = -1;

    public static final String GENDER_MAN = "P";

    public static final String GENDER_WOMAN = "W";

    /**
     * Long.MIN_VALUE marks a birthdate that was never set. DateAdapter defines how JSON values map
     * onto this long.
     */
    @JsonAdapter(DateAdapter.class)
    public long birthdate = Long.MIN_VALUE;

    /**
     * 省份
     */
    public String province;

    /**
     * 性别
     */
    public String gender;

    /**
     * 城市
     */
    public String city;

    /**
     * 区域
     */
    public String district;

    /**
     * KTP号
     */
    public String ktpId;

    /**
     * 村
     */
    public String village;

    /**
     * 地址
     */
    public String domicile1;

    /**
     * 姓名
     */
    public String customerName;

    public long provinceId;

    public long cityId;

    public long districtId;

    public long villageId;

    public long birthProvinceId;

    public String birthProvince;

    public long birthCityId;

    public String birthCity;

    /**
     * Writes 17 values in declared field order, mixing longs and strings. The Parcel constructor
     * reads them in exactly this sequence; any change in type or order here shifts every later
     * field on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.birthdate);
        dest.writeString(this.province);
        dest.writeString(this.gender);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.ktpId);
        dest.writeString(this.village);
        dest.writeString(this.domicile1);
        dest.writeString(this.customerName);
        dest.writeLong(this.provinceId);
        dest.writeLong(this.cityId);
        dest.writeLong(this.districtId);
        dest.writeLong(this.villageId);
        dest.writeLong(this.birthProvinceId);
        dest.writeString(this.birthProvince);
        dest.writeLong(this.birthCityId);
        dest.writeString(this.birthCity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IdCardInfo() {
    }

    /**
     * Rebuilds an instance by reading the same 17 values in order. An unset birthdate comes back
     * as Long.MIN_VALUE after the round trip.
     */
    public IdCardInfo(Parcel in) {
        this.birthdate = in.readLong();
        this.province = in.readString();
        this.gender = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.ktpId = in.readString();
        this.village = in.readString();
        this.domicile1 = in.readString();
        this.customerName = in.readString();
        this.provinceId = in.readLong();
        this.cityId = in.readLong();
        this.districtId = in.readLong();
        this.villageId = in.readLong();
        this.birthProvinceId = in.readLong();
        this.birthProvince = in.readString();
        this.birthCityId = in.readLong();
        this.birthCity = in.readString();
    }

    public static final Parcelable.Creator<IdCardInfo> CREATOR = new Parcelable.Creator<IdCardInfo>() {
        @Override
        public IdCardInfo createFromParcel(Parcel source) {
            return new IdCardInfo(source);
        }

        @Override
        public IdCardInfo[] newArray(int size) {
            return new IdCardInfo[size];
        }
    };
}
