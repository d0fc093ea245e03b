/*
 * Plain holder for a wait count, phone number, invite code, address detail and appointment time.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class RetainedUserInfo {

    public int waitForNumber;
    public String phoneNumber;
    public String inviteCode;
    public String addressDetail;
    public String appointmentTime;
}
