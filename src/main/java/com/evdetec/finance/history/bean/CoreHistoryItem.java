/*
 * Extends HistoryItem with payer, payee, reference, sub-account and status fields for one
 * core-account entry, and reports its own row type.
 */
package com.evdetec.finance.history.bean;

import androidx.annotation.Keep;

@Keep
public class CoreHistoryItem extends HistoryItem {
    public String payer;

    /**
     * 交易发起账号
     */
    public String paymentAccount;

    /**
     * 收款方名称
     */
    public String payeeName;

    /**
     * 收款方账号
     */
    public String payeeAccount;

    /**
     * 交易编号
     */
    public String serialNo;

    /**
     * 业务流水号
     */
    public String busiSeq;

    /**
     * 子账户编号
     */
    public String subAcctSeq;

    public int transactionType;

    /**
     * 交易状态
     */
    public int transactionStatus;

    /**
     * Returns ITEM_CORE instead of the parent's ITEM_HISTORY, so a multi-type list adapter can
     * give these items a different row layout.
     */
    @Override
    public int getItemType() {
        return HistoryType.ITEM_CORE;
    }
}
