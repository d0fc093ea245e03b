/*
 * List row carrying one long time value; getItemType always returns 2, apart from TransferRecord's
 * 1, for a multi-type adapter.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class TransferTimer implements MultiItemEntity {

    public TransferTimer(long time) {
        this.time = time;
    }

    public long time;

    @Override
    public int getItemType() {
        return 2;
    }
}
