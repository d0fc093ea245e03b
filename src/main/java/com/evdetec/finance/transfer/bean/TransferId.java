/*
 * Holds a transaction id and its state, both as strings.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

@Keep
public class TransferId {
    public String traxId;
    public String transState;
}
