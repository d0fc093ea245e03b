package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import f.j.a.a.a.k.b_2;

/**
 * Holds no data; only its type selects the open-account row.
 */
@Keep
public class OpenAccountItem implements b_2 {
    @Override

    public int getItemType() {
        return HomeType.TYPE_OPEN_ACCOUNT;
    }
}
