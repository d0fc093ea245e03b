/*
 * Pairs a transfer id with an int status. The constructor sets both, and the fields stay public
 * and writable afterwards.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

@Keep
public class TransferEvent {

    public String transId;
    public int status;

    public TransferEvent(String transId, int status) {
       this.transId = transId;
       this.status = status;
    }
}
