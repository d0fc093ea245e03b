/*
 * Holds the mother's name, the work type, several int-coded answers such as marital status and
 * monthly income, and a checkUnknown flag.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class PersonalInfo {


    public String motherName;

    public String workType;

    public int sourceIncome;

    public int maritalStatus;

    public int monthlyIncome;

    public int purposeAccount;

    public boolean checkUnknown;
}
