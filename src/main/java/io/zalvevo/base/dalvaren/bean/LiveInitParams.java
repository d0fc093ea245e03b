/*
 * Bundles the parameters that start a detection session and makes them Parcelable. obtain and the
 * three-argument constructor set fromType, phone and countryId and leave riskType and sceneType at
 * 0. The setters return this so the remaining fields can be chained on. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package io.zalvevo.base.dalvaren.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LiveInitParams implements Parcelable {
    public String fromType;
    public int riskType;
    public String phone;
    public long countryId;
    public int sceneType;

    public LiveInitParams() {
    }

    public LiveInitParams(String fromType, String phone, long countryId) {
        this.fromType = fromType;
        this.phone = phone;
        this.countryId = countryId;
    }

    public static LiveInitParams obtain(String fromType, String phone, long countryId) {
        return new LiveInitParams(fromType, phone, countryId);
    }

    /**
     * Each setter returns this, so obtain(t, p, 1).riskType(2).sceneType(3) fills all five fields
     * in one expression.
     */
    public LiveInitParams countryId(long countryId) {
        this.countryId = countryId;
        return this;
    }

    public LiveInitParams fromType(String fromType) {
        this.fromType = fromType;
        return this;
    }

    public LiveInitParams phone(String phone) {
        this.phone = phone;
        return this;
    }

    public LiveInitParams riskType(int riskType) {
        this.riskType = riskType;
        return this;
    }

    public LiveInitParams sceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, string, long, int and must match the Parcel constructor;
        // changing one side alone misreads every later field.
        dest.writeString(this.fromType);
        dest.writeInt(this.riskType);
        dest.writeString(this.phone);
        dest.writeLong(this.countryId);
        dest.writeInt(this.sceneType);
    }

    public LiveInitParams(Parcel in) {
        this.fromType = in.readString();
        this.riskType = in.readInt();
        this.phone = in.readString();
        this.countryId = in.readLong();
        this.sceneType = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling, and it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LiveInitParams> CREATOR = new Parcelable.Creator<LiveInitParams>() {
        @Override
        public LiveInitParams createFromParcel(Parcel source) {
            return new LiveInitParams(source);
        }

        @Override
        public LiveInitParams[] newArray(int size) {
            return new LiveInitParams[size];
        }
    };
}
