/*
 * Base list row for one money movement, holding flow direction, id, time and amount.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class HistoryItem implements MultiItemEntity {
    /**
     * 资金流向：入账
     */
    public static final int STREAM_TYPE_IN = 1;

    /**
     * 资金流向：出账
     */
    public static final int STREAM_TYPE_OUT = 2;

    /**
     * 资金流向类型
     */
    public int streamType;

    /**
     * 交易流水号
     */
    public String traxId;

    /**
     * 交易时间
     */
    public long transactionTime;

    /**
     * 交易金额
     */
    public double amount;

    /**
     * Reports ITEM_HISTORY to the multi-type adapter; CoreHistoryItem overrides it with ITEM_CORE,
     * and TimeHeader uses ITEM_TIME.
     */
    @Override
    public int getItemType() {
        return HistoryType.ITEM_HISTORY;
    }
}
