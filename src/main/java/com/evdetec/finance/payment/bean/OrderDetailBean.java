/*
 * Carries one order's number, status, amounts, pay and expiry times, and nested product and coupon
 * objects, and can be handed between Android components as a Parcelable. Only the six scalar
 * fields go through the parcel, so productInfo and couponInfo arrive null after unparceling.
 */
package com.evdetec.finance.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OrderDetailBean implements Parcelable {

    public String orderNo;
    public int orderStatus;
    public double orderAmount;
    public double payAmount;
    public long payTime;
    public long orderExpireTime;
    public ProductInfoBean productInfo;
    public CouponInfoBean couponInfo;

    /**
     * Reads in exactly the order writeToParcel writes, with orderExpireTime before the amounts;
     * swapping any read shifts every later field.
     */
    public OrderDetailBean(Parcel in) {
        orderNo = in.readString();
        orderStatus = in.readInt();
        orderExpireTime = in.readLong();
        orderAmount = in.readDouble();
        payAmount = in.readDouble();
        payTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeInt(orderStatus);
        dest.writeLong(orderExpireTime);
        dest.writeDouble(orderAmount);
        dest.writeDouble(payAmount);
        dest.writeLong(payTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };
}
