/*
 * Heading row for a bank list that can be packed into a Parcel; it carries one title string and
 * reports item type 2.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class BankGroupTitle implements MultiItemEntity, Parcelable {

    public String title;

    public BankGroupTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is the only value written, so the Parcel constructor reads back exactly one
        // string.
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BankGroupTitle(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<BankGroupTitle> CREATOR = new Creator<BankGroupTitle>() {
        @Override
        public BankGroupTitle createFromParcel(Parcel source) {
            return new BankGroupTitle(source);
        }

        @Override
        public BankGroupTitle[] newArray(int size) {
            return new BankGroupTitle[size];
        }
    };

    /**
     * Fixed at 2, apart from BankInfo's 1, so a multi-type adapter holding both kinds of row can
     * pick a layout for each one.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
