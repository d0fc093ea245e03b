/*
 * Parcelable pair of a regular rate and a VIP rate, written to and read from a parcel as two
 * doubles.
 */
package com.evdetec.finance.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class RateBean implements Parcelable {
    public double caRate; //普通利率
    public double svipRate; //VIP利率

    public RateBean(){

    }

    public double getCaRate() {
        return caRate;
    }

    public double getSvipRate() {
        return svipRate;
    }

    public void setCaRate(double caRate) {
        this.caRate = caRate;
    }

    public void setSvipRate(double svipRate) {
        this.svipRate = svipRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // caRate is written before svipRate, and the parcel constructor reads them in the same
        // order; swapping either side would swap the two rates.
        dest.writeDouble(caRate);
        dest.writeDouble(svipRate);
    }


    public RateBean(Parcel in) {
        caRate = in.readDouble();
        svipRate = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a parcel; it delegates to
     * the parcel constructor.
     */
    public static final Creator<RateBean> CREATOR = new Creator<RateBean>() {
        @Override
        public RateBean createFromParcel(Parcel in) {
            return new RateBean(in);
        }

        @Override
        public RateBean[] newArray(int size) {
            return new RateBean[size];
        }
    };
}
