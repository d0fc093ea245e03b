/*
 * Payment request built from a scanned QR code. It travels between screens as a Parcelable, and
 * Gson writes its three amounts through DoubleSerializer.
 */
package com.evdetec.finance.qrcode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evdetec.common.util.json.DoubleSerializer;
import com.google.gson.annotations.JsonAdapter;

@Keep
public class PayRequest implements Parcelable {

    public String bankMerchantId;
    public String aspiMerchantId;
    public String merchantBank;
    public String settlementAccount; //付款卡号
    public String pin;
    /**
     * The amounts go through DoubleSerializer only when Gson turns this object into JSON;
     * parceling below writes them as raw doubles.
     */
    @JsonAdapter(DoubleSerializer.class)
    public double orderAmount; //交易金额
    @JsonAdapter(DoubleSerializer.class)
    public double goodsAmount; //商品金额
    @JsonAdapter(DoubleSerializer.class)
    public double tipsAmount; //手续费
    public int tipsType; //0-无，1-输入，2-固定，3-比例
    public String qrCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankMerchantId);
        dest.writeString(this.aspiMerchantId);
        dest.writeString(this.merchantBank);
        dest.writeDouble(this.orderAmount);
        dest.writeDouble(this.goodsAmount);
        dest.writeDouble(this.tipsAmount);
        dest.writeInt(this.tipsType);
        dest.writeString(this.settlementAccount);
        dest.writeString(this.qrCode);
        dest.writeString(this.pin);
    }

    public PayRequest() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them; CREATOR
     * calls it, for example when PayConfirmDialog takes the request out of its arguments.
     */
    public PayRequest(Parcel in) {
        this.bankMerchantId = in.readString();
        this.aspiMerchantId = in.readString();
        this.merchantBank = in.readString();
        this.orderAmount = in.readDouble();
        this.goodsAmount = in.readDouble();
        this.tipsAmount = in.readDouble();
        this.tipsType = in.readInt();
        this.settlementAccount = in.readString();
        this.qrCode = in.readString();
        this.pin = in.readString();
    }

    /**
     * Android unparcels through CREATOR; newArray only allocates an empty array of the given size.
     */
    public static final Creator<PayRequest> CREATOR = new Creator<PayRequest>() {
        @Override
        public PayRequest createFromParcel(Parcel source) {
            return new PayRequest(source);
        }

        @Override
        public PayRequest[] newArray(int size) {
            return new PayRequest[size];
        }
    };
}
