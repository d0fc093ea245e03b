/*
 * List header row holding one long time value; getItemType returns ITEM_TIME so a multi-type
 * adapter can tell it apart from history rows.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 时间 Header 类
 */
@Keep
public class TimeHeader implements MultiItemEntity {

    public long time;

    public TimeHeader(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return HistoryType.ITEM_TIME;
    }
}
