package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

/**
 * Answer of the face authentication: the account-opening status it leads to and its message.
 */
@Keep
public class RiskAuthenicationBean {

    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
