/*
 * Holds the server's answer to a KTP check, where status 1 means an account exists.
 */
package com.evdetec.finance.bindingaccount.bean;

import androidx.annotation.Keep;

@Keep
public class KtpStatus {

    /**
     * status 1:有账户  0:没有账户
     */
    public int status;

    public boolean isExist() {
        return status == 1;
    }
}
