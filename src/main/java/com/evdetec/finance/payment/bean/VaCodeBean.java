/*
 * Holds a lone vaCode, without the order number BankVACodeBean adds.
 */
package com.evdetec.finance.payment.bean;

import androidx.annotation.Keep;

@Keep
public class VaCodeBean {
    public String vaCode;
}
