/*
 * Plain holder of five string fields with no logic; @Keep keeps their names through code
 * shrinking.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

@Keep
public class AccountSummary {

    public String receiverName;
    public String proccode;
    public String chnldate;
    public String chnlsqno;
    public String traxId;

}
