/*
 * Holds a selling point text and an image string and carries both through an Android Parcel.
 * TimeDepositDetailBean rebuilds lists of this class through its CREATOR.
 */
package com.evdetec.finance.opendeposit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SellingPointBean implements Parcelable {

    public String sellingPoint;
    public String saleImage;

    /**
     * This is the only constructor. It must read sellingPoint first and saleImage second, in the
     * same order that writeToParcel writes them.
     */
    public SellingPointBean(Parcel in) {
        sellingPoint = in.readString();
        saleImage = in.readString();
    }

    public static final Creator<SellingPointBean> CREATOR = new Creator<SellingPointBean>() {
        @Override
        public SellingPointBean createFromParcel(Parcel in) {
            return new SellingPointBean(in);
        }

        @Override
        public SellingPointBean[] newArray(int size) {
            return new SellingPointBean[size];
        }
    };

    public String getSaleImage() {
        return saleImage;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public void setSaleImage(String saleImage) {
        this.saleImage = saleImage;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellingPoint);
        dest.writeString(saleImage);
    }
}
