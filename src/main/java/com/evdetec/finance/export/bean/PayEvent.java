/*
 * Pairs a payment reference number with an int status. The constructor sets both, and the fields
 * stay public and writable afterwards.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

@Keep
public class PayEvent {

    public String referenceNo;
    public int status;
    public PayEvent(String referenceNo, int status) {
        this.referenceNo = referenceNo;
        this.status = status;
    }
}
