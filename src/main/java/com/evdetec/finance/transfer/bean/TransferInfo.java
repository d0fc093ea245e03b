/*
 * Full transfer data that can be packed into a Parcel and serialised by Gson. It holds the payee,
 * amount, fee, settlement account, pin, channel date and sequence fields, and a limit-check
 * result. Gson writes the two money fields through DoubleSerializer instead of its default double
 * handling. TransferRequestInfo copies most of these fields but leaves out the two Neo flags, the
 * settlement balance and the masked receiver name.
 */
package com.evdetec.finance.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evdetec.common.util.json.DoubleSerializer;
import com.google.gson.annotations.JsonAdapter;

@Keep
public class TransferInfo implements Parcelable {

    public String chnldate;
    public String chnlsqno;
    public String notes;
    public String pin;
    public String proccode;
    @JsonAdapter(DoubleSerializer.class)
    public double processingFee;
    public String receiverAccount;
    public String receiverBankCode;
    public String receiverBankName;
    public String receiverNameMask;
    public String receiverName;
    public String settlementAccount;
    @JsonAdapter(DoubleSerializer.class)
    public double transferAmount;
    public String traxId;
    public boolean isNeoTransferIn;
    public boolean isNeoTransferOut;
    public double settlementAccountBalance;
    public String receiverPhoneNumber;
    //转账限额校验返回
    public String validateLimit;

    /**
     * No-argument constructor, for code that fills the fields one by one.
     */
    public TransferInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order. It is matched only by the
        // Parcel constructor, which must read the same 19 values in the same sequence.
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverAccount);
        dest.writeString(this.receiverBankCode);
        dest.writeString(this.receiverBankName);
        dest.writeDouble(this.transferAmount);
        dest.writeDouble(this.processingFee);
        dest.writeString(this.settlementAccount);
        dest.writeString(this.notes);
        dest.writeString(this.pin);
        dest.writeString(this.chnldate);
        dest.writeString(this.chnlsqno);
        dest.writeString(this.proccode);
        dest.writeString(this.traxId);
        // Booleans travel as ints 1 or 0, and the reader accepts only 1 as true, which matches
        // what is written here.
        dest.writeInt(this.isNeoTransferIn ? 1 : 0);
        dest.writeInt(this.isNeoTransferOut ? 1 : 0);
        dest.writeString(this.receiverPhoneNumber);
        dest.writeDouble(this.settlementAccountBalance);
        dest.writeString(this.receiverNameMask);
        dest.writeString(this.validateLimit);
    }

    public TransferInfo(Parcel in) {
        this.receiverName = in.readString();
        this.receiverAccount = in.readString();
        this.receiverBankCode = in.readString();
        this.receiverBankName = in.readString();
        this.transferAmount = in.readDouble();
        this.processingFee = in.readDouble();
        this.settlementAccount = in.readString();
        this.notes = in.readString();
        this.pin = in.readString();
        this.chnldate = in.readString();
        this.chnlsqno = in.readString();
        this.proccode = in.readString();
        this.traxId = in.readString();
        this.isNeoTransferIn = in.readInt() == 1;
        this.isNeoTransferOut = in.readInt() == 1;
        this.receiverPhoneNumber = in.readString();
        this.settlementAccountBalance = in.readDouble();
        this.receiverNameMask = in.readString();
        // validateLimit is read last because it is written last; a new field must go at the same
        // position in both methods.
        this.validateLimit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransferInfo> CREATOR = new Creator<TransferInfo>() {
        @Override
        public TransferInfo createFromParcel(Parcel source) {
            return new TransferInfo(source);
        }

        @Override
        public TransferInfo[] newArray(int size) {
            return new TransferInfo[size];
        }
    };
}
