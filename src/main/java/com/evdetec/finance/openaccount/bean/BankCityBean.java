/*
 * Groups a city name with its list of BankBranchBean sub-branches, and is parcelable so a city and
 * all its branches travel together.
 */
package com.evdetec.finance.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class BankCityBean implements Parcelable {

    public String cityName;

    public ArrayList<BankBranchBean> subbranchList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
        dest.writeTypedList(this.subbranchList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BankCityBean(Parcel in) {
        this.cityName = in.readString();
        this.subbranchList = in.createTypedArrayList(BankBranchBean.CREATOR);
    }

    public static final Creator<BankCityBean> CREATOR = new Creator<BankCityBean>() {
        @Override
        public BankCityBean createFromParcel(Parcel source) {
            return new BankCityBean(source);
        }

        @Override
        public BankCityBean[] newArray(int size) {
            return new BankCityBean[size];
        }
    };
}
