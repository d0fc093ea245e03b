/*
 * Result of a QR payment or refund, held as plain fields with no logic of its own: identifiers,
 * terminal and merchant details, customer account, amounts, time and status. The two TYPE_
 * constants name the transactionType codes.
 */
package com.evdetec.finance.qrcode.bean;

import androidx.annotation.Keep;

@Keep
public class PayResult {

    public static final int TYPE_PAYMENT = 1; //交易类型，1-缴款，2-退款
    public static final int TYPE_REFUND = 2;

    public String referenceNo;
    public String transactionId;
    public String retirevalNumber;
    public String orderId;
    public String originRetirevalNumber;
    public String acquiringInstitutionName;
    public String terminalId;
    public String merchantPan;
    public String merchantName;
    public String merchantLocation;
    public String customerPan;
    public String accountType;
    public double orderAmount;
    public double orderFee;
    public double paymentAmount;
    public int transactionType;
    public long transactionTime;
    public String detail;

    public int status;
}
