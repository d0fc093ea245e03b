/*
 * Holds a detection result, a status code and a business id, and makes it Parcelable so it can be
 * written to and rebuilt from a Parcel.
 */
package io.zalvevo.base.dalvaren.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LiveResultDataBean implements Parcelable {

    public int resultStatus;
    public String businessId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int then string; the Parcel constructor must read them in this same order or
        // both values are corrupted.
        dest.writeInt(this.resultStatus);
        dest.writeString(this.businessId);
    }

    public LiveResultDataBean() {
    }

    public LiveResultDataBean(Parcel in) {
        this.resultStatus = in.readInt();
        this.businessId = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * typed array.
     */
    public static final Creator<LiveResultDataBean> CREATOR = new Creator<LiveResultDataBean>() {
        @Override
        public LiveResultDataBean createFromParcel(Parcel source) {
            return new LiveResultDataBean(source);
        }

        @Override
        public LiveResultDataBean[] newArray(int size) {
            return new LiveResultDataBean[size];
        }
    };
}
