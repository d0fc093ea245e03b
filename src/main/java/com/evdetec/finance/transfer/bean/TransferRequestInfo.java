/*
 * A subset of TransferInfo that is built by copying from one, and Gson writes both of its money
 * fields through DoubleSerializer. The copying constructor is the only one declared, so each
 * instance starts as a copy of an existing TransferInfo.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import com.evdetec.common.util.json.DoubleSerializer;
import com.google.gson.annotations.JsonAdapter;

@Keep
public class TransferRequestInfo {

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
    public String receiverName;
    public String settlementAccount;
    @JsonAdapter(DoubleSerializer.class)
    public double transferAmount;
    public String traxId;
    public String receiverPhoneNumber;
    //转账限额校验返回
    public String validateLimit;

    /**
     * Copies all 15 fields by reference from info and skips the Neo flags, the settlement balance
     * and the masked name. A null info throws NullPointerException on the first read.
     */
    public TransferRequestInfo(TransferInfo info) {
        this.chnldate = info.chnldate;
        this.chnlsqno = info.chnlsqno;
        this.notes = info.notes;
        this.pin = info.pin;
        this.proccode = info.proccode;
        this.processingFee = info.processingFee;
        this.receiverAccount = info.receiverAccount;
        this.receiverBankCode = info.receiverBankCode;
        this.receiverBankName = info.receiverBankName;
        this.receiverName = info.receiverName;
        this.settlementAccount = info.settlementAccount;
        this.transferAmount = info.transferAmount;
        this.traxId = info.traxId;
        this.receiverPhoneNumber = info.receiverPhoneNumber;
        this.validateLimit = info.validateLimit;
    }
}
