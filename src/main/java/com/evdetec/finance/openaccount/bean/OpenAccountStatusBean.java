/*
 * Carries an account-opening status as an int, a retry flag and a message. Callers can use the
 * getters or the public fields. Unlike StatusResultBean, it is not parcelable.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class OpenAccountStatusBean {

    public int status;

    public boolean retry;

    public String message;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
