/*
 * Parcelable holder of one product rate, so it can travel in a Bundle or Intent; the parcel
 * carries just that one double.
 */
package com.evdetec.finance.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ProdRateBean implements Parcelable {
    public double prodRate;
    public double getProdRate() {
        return prodRate;
    }

    public void setProdRate(double prodRate) {
        this.prodRate = prodRate;
    }

    /**
     * Reads back the single double written by writeToParcel; if fields are added, both sides must
     * read and write them in the same order.
     */
    public ProdRateBean(Parcel in) {
        prodRate = in.readDouble();
    }

    public static final Creator<ProdRateBean> CREATOR = new Creator<ProdRateBean>() {
        @Override
        public ProdRateBean createFromParcel(Parcel in) {
            return new ProdRateBean(in);
        }

        @Override
        public ProdRateBean[] newArray(int size) {
            return new ProdRateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(prodRate);
    }
}
