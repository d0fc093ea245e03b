/*
 * Describes one advert by id, name, image address and jump target, and passes it between
 * components as a Parcelable by writing and reading the four strings in one fixed order.
 */
package com.cyvotix.business.advert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AdvertBean implements Parcelable {

    /**
     * imgUrl: 图片
     * targetUrl : 跳转
     */
    public String adId;
    public String adName;
    public String imgUrl;
    public String targetUrl;
    /**
     * No-arg constructor for filling the public fields directly.
     */
    public AdvertBean(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, which reads the same four strings back one
        // by one.
        dest.writeString(this.adId);
        dest.writeString(this.adName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.targetUrl);
    }

    public AdvertBean(Parcel in) {
        this.adId = in.readString();
        this.adName = in.readString();
        this.imgUrl = in.readString();
        this.targetUrl = in.readString();
    }

    /**
     * Framework entry point for rebuilding one AdvertBean, or an array of them, from a parcel.
     */
    public static final Creator<AdvertBean> CREATOR = new Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
