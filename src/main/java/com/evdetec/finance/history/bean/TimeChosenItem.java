/*
 * Parcelable pair of a chosen time type and its label, so it can travel in a Bundle, as in the
 * time_info argument that TimeChosenDialog reads.
 */
package com.evdetec.finance.history.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TimeChosenItem implements Parcelable {
    public int chosenType;

    public String timeText;

    public TimeChosenItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes chosenType first and timeText second; the Parcel constructor must read them in this
     * same order, or the fields come back mixed up.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chosenType);
        dest.writeString(this.timeText);
    }

    public TimeChosenItem(Parcel in) {
        this.chosenType = in.readInt();
        this.timeText = in.readString();
    }

    /**
     * Android looks for this static CREATOR to rebuild instances from a Parcel; newArray serves
     * typed array reads.
     */
    public static final Parcelable.Creator<TimeChosenItem> CREATOR = new Parcelable.Creator<TimeChosenItem>() {
        @Override
        public TimeChosenItem createFromParcel(Parcel source) {
            return new TimeChosenItem(source);
        }

        @Override
        public TimeChosenItem[] newArray(int size) {
            return new TimeChosenItem[size];
        }
    };
}
