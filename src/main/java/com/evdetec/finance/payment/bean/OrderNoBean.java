/*
 * Holds an order number together with pin and settlementAccount strings and can travel as a
 * Parcelable. Only orderNo is written and read, so after unparceling pin and settlementAccount are
 * null.
 */
package com.evdetec.finance.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OrderNoBean implements Parcelable {

    public String orderNo;
    public String pin;
    public String settlementAccount;

    /**
     * Reads the single string that writeToParcel writes.
     */
    public OrderNoBean(Parcel in) {
        orderNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderNoBean> CREATOR = new Creator<OrderNoBean>() {
        @Override
        public OrderNoBean createFromParcel(Parcel in) {
            return new OrderNoBean(in);
        }

        @Override
        public OrderNoBean[] newArray(int size) {
            return new OrderNoBean[size];
        }
    };
}
