package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

import f.j.a.a.a.k.b_2;

/**
 * 时间 Header 类
 */
@Keep
public class TimeHeader implements b_2 {

    public long time;

    public TimeHeader(long time) {
        this.time = time;
    }

    /**
     * Returns ITEM_TIME so header rows are told apart from transaction rows in the same list.
     */
    @Override
    public int getItemType() {
        return HistoryType.ITEM_TIME;
    }
}
