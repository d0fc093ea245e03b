/*
 * Pairs an order number with a vaCode string; the public fields and their getter and setter pairs
 * read and write the same values unchanged.
 */
package com.evdetec.finance.payment.bean;

import androidx.annotation.Keep;

@Keep
public class BankVACodeBean {

    public String orderNo;
    public String vaCode;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVaCode() {
        return vaCode;
    }

    public void setVaCode(String vaCode) {
        this.vaCode = vaCode;
    }
}
