/*
 * Decoded content of a QRIS code: the merchant's identity and bank, an amount limit, preset
 * amounts and how tips apply. It implements BaseContent so QRResultDeserializer can place it in
 * QRResult.codeContent, and it is Parcelable so it can be passed between Android components.
 */
package com.evdetec.finance.qrcode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * QRIS二维码
 */
@Keep
public class QRISContent implements BaseContent, Parcelable {

    /**
     * These are the values for tipsType and match the 0–3 codes noted on that field.
     */
    public static final int TIPS_TYPE_NONE = 0;
    public static final int TIPS_TYPE_INPUT = 1;
    public static final int TIPS_TYPE_FIXED = 2;
    public static final int TIPS_TYPE_RATE = 3;

    public String bankMerchantId;
    public String aspiMerchantId;
    public String merchantBank;
    public String merchantName;
    public String merchantMcc;
    public String merchantCity;
    public double maxLimitAmount; //最大限额

    public double orderAmount; //交易总金额
    public double goodsAmount; //商品金额
    public double tipsAmount; //手续费
    public int tipsType; //0-无，1-输入，2-固定，3-比例
    public double tipsRate;
    public List<Double> tipsList; //手续费列表

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankMerchantId);
        dest.writeString(this.aspiMerchantId);
        dest.writeString(this.merchantMcc);
        dest.writeString(this.merchantBank);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantCity);
        dest.writeDouble(this.orderAmount);
        dest.writeDouble(this.goodsAmount);
        dest.writeDouble(this.tipsAmount);
        dest.writeInt(this.tipsType);
        dest.writeDouble(this.tipsRate);
        dest.writeDouble(this.maxLimitAmount);
        dest.writeList(this.tipsList);
    }

    public QRISContent() {
    }

    public QRISContent(Parcel in) {
        this.bankMerchantId = in.readString();
        this.aspiMerchantId = in.readString();
        this.merchantMcc = in.readString();
        this.merchantBank = in.readString();
        this.merchantName = in.readString();
        this.merchantCity = in.readString();
        this.orderAmount = in.readDouble();
        this.goodsAmount = in.readDouble();
        this.tipsAmount = in.readDouble();
        this.tipsType = in.readInt();
        this.tipsRate = in.readDouble();
        this.maxLimitAmount = in.readDouble();
        // readArrayList needs a class loader, and Double's is passed because the list holds boxed
        // Double values. A null tipsList written by writeList comes back as null, so readers must
        // handle both null and empty lists.
        this.tipsList = in.readArrayList(Double.class.getClassLoader());
    }

    public static final Creator<QRISContent> CREATOR = new Creator<QRISContent>() {
        @Override
        public QRISContent createFromParcel(Parcel source) {
            return new QRISContent(source);
        }

        @Override
        public QRISContent[] newArray(int size) {
            return new QRISContent[size];
        }
    };
}
