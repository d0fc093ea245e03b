/*
 * Holds a failure count in times and a doAuth flag. They default to 0 and false until a setter or
 * a direct assignment changes them.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class FailCountBean {

    public int times;

    public boolean doAuth;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isDoAuth() {
        return doAuth;
    }

    public void setDoAuth(boolean doAuth) {
        this.doAuth = doAuth;
    }
}
