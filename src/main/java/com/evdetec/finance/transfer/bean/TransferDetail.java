/*
 * Details of one transfer: reference and transaction ids, payer and payee accounts, amount, fee,
 * balance after the transfer, two long timestamps, int status and type codes, and a failure
 * message. The three constants give named codes 0, 1 and 2, and the class has no methods of its
 * own.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

@Keep
public class TransferDetail {

    public String referenceNo;

    public String settlementAccount;
    public String receiverName;

    public int transactionType;

    public double processingFee;

    public String notes;
    public String receiverAccount;
    public String receiverBankName;
    public String receiverBankCode;
    public double transferAmount;

    public long submitTime;
    public long transactionTime;
    public String traxId;
    public int traxStatus;

    public double transferAfterBalance;
    public String customerName;

    public int receiverAccountType;
    /**
     * 0是转账到银行
     */
    public static final int TRANSFER_TYPE_BANK = 0;
    /**
     * 1是转账到账户
     */
    public static final int BANK_ACCOUNT_TYPE = 1;
    /**
     * 2是转账到手机号
     */
    public static final int PHONE_ACCOUNT_TYPE = 2;

    public String failMsg;

}
