package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import f.j.a.a.a.k.b_2;

/**
 * List item wrapping a single time value.
 */
@Keep
public class TransferTimer implements b_2 {

    public TransferTimer(long time) {
        this.time = time;
    }

    public long time;

    @Override
    public int getItemType() {
        return 2;
    }
}
