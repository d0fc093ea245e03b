/*
 * Summary of an order waiting for payment, moved between Android components as a Parcelable with
 * all six instance fields written and read in matching order. orderStatus is a plain int; the
 * STATUS_ constants give the values 1 to 4, and nothing here checks that it stays in that range.
 */
package com.evdetec.finance.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OrderInfoBean implements Parcelable {
    public static final int STATUS_WAIT_PAY = 1; // 待支付
    public static final int STATUS_TIME_OUT = 2; // 支付超时
    public static final int STATUS_PAY_FAIL = 3; // 支付失败
    public static final int STATUS_IN_PROCESS = 4; // 支付流程中
    public String orderNo;
    public String productName;
    public double payAmount;
    public double estimatedInterest;
    public int orderStatus;
    public long orderExpireTime;

    /**
     * Order must mirror writeToParcel: string, string, double, double, int, long; adding a field
     * means adding it at the same position in both.
     */
    public OrderInfoBean(Parcel in) {
        orderNo = in.readString();
        productName = in.readString();
        payAmount = in.readDouble();
        estimatedInterest = in.readDouble();
        orderStatus = in.readInt();
        orderExpireTime = in.readLong();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(productName);
        dest.writeDouble(payAmount);
        dest.writeDouble(estimatedInterest);
        dest.writeInt(orderStatus);
        dest.writeLong(orderExpireTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
