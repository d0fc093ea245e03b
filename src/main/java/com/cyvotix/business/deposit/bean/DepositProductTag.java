/*
 * A tag with a text and a numeric id, attached to deposit products and made Parcelable by writing
 * desc and then tagId, and reading them back in that same order.
 */
package com.cyvotix.business.deposit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DepositProductTag implements Parcelable {

    public String desc;
    public long tagId;

    public String getDesc() {
        return desc;
    }

    public long getTagId() {
        return tagId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads a string and then a long, so this order must not change on
        // one side only.
        dest.writeString(this.desc);
        dest.writeLong(this.tagId);
    }

    /**
     * The only constructor; with no no-arg constructor, code that builds a tag must supply a
     * parcel.
     */
    public DepositProductTag(Parcel in) {
        this.desc = in.readString();
        this.tagId = in.readLong();
    }

    /**
     * Framework entry point for rebuilding one tag, or sizing an array of them, from a parcel.
     */
    public static final Creator<DepositProductTag> CREATOR = new Creator<DepositProductTag>() {
        @Override
        public DepositProductTag createFromParcel(Parcel source) {
            return new DepositProductTag(source);
        }

        @Override
        public DepositProductTag[] newArray(int size) {
            return new DepositProductTag[size];
        }
    };
}
