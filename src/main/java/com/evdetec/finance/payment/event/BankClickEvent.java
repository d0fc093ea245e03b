/*
 * Event carrying the chosen BankBean; its field stays public and mutable after construction.
 */
package com.evdetec.finance.payment.event;

import androidx.annotation.Keep;

import com.evdetec.finance.payment.bean.BankBean;

@Keep
public class BankClickEvent {

    public BankClickEvent(BankBean bankBean) {
        this.bankBean = bankBean;
    }

    public BankBean bankBean;

}
