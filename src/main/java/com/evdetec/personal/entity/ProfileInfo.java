/*
 * Holds two counts that PersonalFragment shows as coupon and red-envelope badges.
 */
package com.evdetec.personal.entity;

import androidx.annotation.Keep;

@Keep
public class ProfileInfo {

    public int couponNum;
    public int redEnvelopesNum;
}
