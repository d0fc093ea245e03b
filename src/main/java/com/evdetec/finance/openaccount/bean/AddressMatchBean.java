/*
 * Pairs an int address level with an anchor string and a list of AddressBean results; the list
 * stays null until it is assigned.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AddressMatchBean {

    public static int KECAMATAN = 3;

    public static int KEL = 4;

    public int level;

    public String anchor;

    public List<AddressBean> list;

    public AddressMatchBean(int level, String anchor) {
        this.level = level;
        this.anchor = anchor;
    }
}
