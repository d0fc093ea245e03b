/*
 * Extends PersonalInfo with name strings for the bank branch, business type and work type, and for
 * the dely province, city, district and village.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class WholePersonalInfo extends PersonalInfo {

    public String bankBranchName;

    public String businessTypeName;

    public String delyProvinceName;

    public String delyCityName;

    public String delyDistrictName;

    public String delyVillageName;

    public String workTypeName;
}
